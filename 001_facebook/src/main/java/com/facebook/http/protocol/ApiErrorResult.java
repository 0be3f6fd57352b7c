package com.facebook.http.protocol;

/** The error the API answered with: its code and message. */
public class ApiErrorResult {
  private final int errorCode;
  private final String errorMessage;

  /**
   * errorCode is the API's code, or the HTTP status when the reply held no error object.
   */
  public ApiErrorResult(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
