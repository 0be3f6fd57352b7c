/*
 * Wraps a failed operation so a catch site can read both the ErrorCode and, through the
 * OperationResult's error data, what the server said.
 */
package com.facebook.fbservice.service;

/** An operation failed: why, and its result. */
public class ServiceException extends Exception {
  private final ErrorCode errorCode;
  private final OperationResult result;

  public ServiceException(ErrorCode errorCode, OperationResult result, String message) {
    super(message);
    // Both values are stored as given, and a null code or result is kept as null.
    this.errorCode = errorCode;
    this.result = result;
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }

  public OperationResult getResult() {
    return result;
  }
}
