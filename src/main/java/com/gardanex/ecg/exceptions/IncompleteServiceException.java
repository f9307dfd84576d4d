package com.gardanex.ecg.exceptions;

/**
 * This class represents the exception that will be thrown when a service 
 * execution is requested where the service state is incomplete.
 * 
 * This may occur, for example, in the case where an attempt is made to execute
 * a service that depend on another service that has not yet been completed.
 */
public class IncompleteServiceException extends Exception {

  private static final long serialVersionUID = 1L;

  private String parent_service_id_;
  private String service_id_;
  private String note_;

  /**
   * The note stays null here, so toString ends after the required-service part.
   */
  public IncompleteServiceException(String parent_service_id, String service_id) {
    this(parent_service_id, service_id, null);
  }

  public IncompleteServiceException(String parent_service_id, String service_id, String note) {
    parent_service_id_ = parent_service_id;
    service_id_ = service_id;
    note_ = note;
  }

  public String getParentServiceID() {
    return parent_service_id_;
  }

  /**
   * Returns the service that the parent service depends on.
   */
  public String getRequiredServiceID() {
    return service_id_;
  }
  
  public String getNote() {
    return note_;
  }
  
  /**
   * Parts appear in a fixed order: parent, then required service, then note. A null id prints a
   * placeholder instead of being skipped.
   */
  public String toString() {
    StringBuffer strbuf = new StringBuffer();
    if (parent_service_id_ == null) {
      strbuf.append("No parent service id; ");
    } else {
      strbuf.append("Parent service: " + parent_service_id_ + "; ");
    }
    if (service_id_ == null) {
      strbuf.append("No required service id; ");
    } else {
      strbuf.append("Required service: " + service_id_ + "; ");
    }
    if (note_ != null) {
      strbuf.append(note_);
    }
        
    return strbuf.toString();
  } 
  
}
