package com.gardanex.ecg.exceptions;

/**
 * This class represents the exception that will be thrown if there was a 
 * problem attempting to run a signal algorithm.
 */
public class AlgorithmExecutionException extends Exception {

  private static final long serialVersionUID = 1L;

  private String algorithm_id_;
  private String note_;
  
  public AlgorithmExecutionException(String id, String note) {
    algorithm_id_ = id;
    note_ = note;
  }

  /**
   * Builds "Algorithm: <id>; <note>". A null id prints a placeholder, and a null note is left out.
   */
  public String toString() {
    StringBuffer strbuf = new StringBuffer();
    if (algorithm_id_ == null) {
      strbuf.append("No Algorithm id; ");
    } else {
      strbuf.append("Algorithm: " + algorithm_id_ + "; ");
    }
    if (note_ != null) {
      strbuf.append(note_);
    }
        
    return strbuf.toString();
  } 
  
}
