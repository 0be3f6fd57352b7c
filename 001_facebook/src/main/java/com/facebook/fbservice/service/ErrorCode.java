package com.facebook.fbservice.service;

/** Why an operation failed. */
public enum ErrorCode {
  /**
   * The API answered with an error; the result's error data has details.
   */
  API_ERROR
}
