package com.gardanex.ecg.exceptions;

/**
 * This class represents the exception that will be thrown if no beat 
 * annotations are available.
 */
public class EmptyBeatAnnotationListException extends Exception {

  private static final long serialVersionUID = 1L;

  private String note_;

  public EmptyBeatAnnotationListException() {
    this("Unknown lead id reference - no additional information provided");
  }

  public EmptyBeatAnnotationListException(String note) {
    note_ = note;
  }

  /**
   * Returns the note alone, which is null if the one-argument constructor was given null.
   */
  public String toString() {    
    return note_;
  } 
  
}
