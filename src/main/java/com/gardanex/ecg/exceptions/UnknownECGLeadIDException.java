/*
 * Checked exception for an unrecognised lead id, carrying an optional lead label and a note that
 * toString joins into one message.
 */
package com.gardanex.ecg.exceptions;

/**
 * This class represents the exception that will be thrown if a lead id 
 * reference is unknown.
 */
public class UnknownECGLeadIDException extends Exception {

  private static final long serialVersionUID = 1L;

  private String lead_id_;
  private String note_;

  public UnknownECGLeadIDException() {
    // The no-argument and note-only constructors leave the lead label null.
    this(null, "Unknown lead id reference - no additional information provided");
  }

  public UnknownECGLeadIDException(String note) {
    this(null, note);
  }

  public UnknownECGLeadIDException(String label, String note) {
    lead_id_ = label;
    note_ = note;
  }

  /**
   * For example, label "V1" with note "bad" gives "Lead V1; bad"; a null note is left out.
   */
  public String toString() {
    StringBuffer strbuf = new StringBuffer();
    if (lead_id_ == null) {
      strbuf.append("No lead label; ");
    } else {
      strbuf.append("Lead " + lead_id_ + "; ");
    }
    if (note_ != null) {
      strbuf.append(note_);
    }
        
    return strbuf.toString();
  } 
  
}
