package com.gardanex.ecg.exceptions;

/**
 * This class represents the exception that will be thrown if there is 
 * insufficient data available to complete some task.
 */
public class InsufficientDataException extends Exception {

  private static final long serialVersionUID = 1L;

  private String note_;

  public InsufficientDataException() {
    this("Unknown lead id reference - no additional information provided");
  }

  public InsufficientDataException(String note) {
    note_ = note;
  }

  /**
   * Returns the note alone, which is null if the one-argument constructor was given null.
   */
  public String toString() {    
    return note_;
  } 
  
}
