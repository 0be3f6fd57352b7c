package com.facebook.http.interfaces;

/** Whether the user waits for a request. */
public enum RequestPriority {
  /**
   * This is the default of both FbHttpRequest.Builder and ApiMethodRunnerParams.
   */
  INTERACTIVE,
  NON_INTERACTIVE
}
