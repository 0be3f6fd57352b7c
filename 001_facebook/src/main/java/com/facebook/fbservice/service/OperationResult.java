package com.facebook.fbservice.service;

/** How an operation ended; for a failure, what the server said. */
public class OperationResult {
  /**
   * Any type; callers cast it to whatever they know was stored.
   */
  private final Object errorData;

  public OperationResult(Object errorData) {
    this.errorData = errorData;
  }

  public Object getErrorData() {
    return errorData;
  }
}
