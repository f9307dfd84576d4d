package com.gardanex.ecg.exceptions;

/**
 * This class represents the exception that will be thrown if the ECG data
 * of a lead is empty or invalid.
 */
public class ECGDataNotAvailableException extends Exception {

  private static final long serialVersionUID = 1L;

  private String lead_id_;
  private String note_;
  
  /**
   * The lead label stays null here, so toString always starts with "No lead label; ".
   */
  public ECGDataNotAvailableException() {
    this(null, "ECG data empty or invalid - no additional information provided");
  }

  public ECGDataNotAvailableException(String note) {
    this(null, note);
  }

  public ECGDataNotAvailableException(String label, String note) {
    lead_id_ = label;
    note_ = note;
  }

  /**
   * Output is "Lead <label>; <note>", and the note is omitted when it is null.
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
