package com.facebook.http.protocol;

import com.facebook.http.interfaces.RequestPriority;

/** How an API call is sent. */
public class ApiMethodRunnerParams {
  /** The HTTP set-up a call uses; BOOTSTRAP is for the calls right after login. */
  public enum HttpConfig {
    DEFAULT,
    BOOTSTRAP
  }

  private HttpConfig httpConfig = HttpConfig.DEFAULT;
  private RequestPriority requestPriority = RequestPriority.INTERACTIVE;

  public void setHttpConfig(HttpConfig httpConfig) {
    this.httpConfig = httpConfig;
  }

  /**
   * ApiMethodRunnerImpl.run copies this onto each request it sends; it stays INTERACTIVE unless
   * set.
   */
  public void setRequestPriority(RequestPriority requestPriority) {
    this.requestPriority = requestPriority;
  }

  public RequestPriority getRequestPriority() {
    return requestPriority;
  }
}
