/*
 * Carries one HTTP call to the shared request processor. A caller fills a Builder, and build
 * copies its four fields into an immutable request. FbHttpRequestProcessor then executes
 * getHttpRequest with getResponseHandler to produce a T. Fields left unset in the builder stay
 * null, except the priority, which defaults to INTERACTIVE.
 */
package com.facebook.http.common;

import com.facebook.http.interfaces.RequestPriority;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;

/** An HTTP request to send, with the handler that turns its response into a result. */
public class FbHttpRequest<T> {
  private final String friendlyName;
  private final RequestPriority requestPriority;
  private final HttpUriRequest httpRequest;
  /**
   * The wildcard lets a handler that produces a subtype of T serve a request typed T.
   */
  private final ResponseHandler<? extends T> responseHandler;

  /**
   * The builder's values are copied at build time, so later setter calls on the same builder do
   * not change a request already built.
   */
  private FbHttpRequest(Builder<T> builder) {
    this.friendlyName = builder.friendlyName;
    this.requestPriority = builder.requestPriority;
    this.httpRequest = builder.httpRequest;
    this.responseHandler = builder.responseHandler;
  }

  public static <T> Builder<T> newBuilder() {
    return new Builder<>();
  }

  public String getFriendlyName() {
    return friendlyName;
  }

  public HttpUriRequest getHttpRequest() {
    return httpRequest;
  }

  public ResponseHandler<? extends T> getResponseHandler() {
    return responseHandler;
  }

  /** Builds an FbHttpRequest. */
  public static class Builder<T> {
    private String friendlyName;
    private RequestPriority requestPriority = RequestPriority.INTERACTIVE;
    private HttpUriRequest httpRequest;
    private ResponseHandler<? extends T> responseHandler;

    public Builder<T> setFriendlyName(String friendlyName) {
      this.friendlyName = friendlyName;
      return this;
    }

    public Builder<T> setRequestPriority(RequestPriority requestPriority) {
      this.requestPriority = requestPriority;
      return this;
    }

    public Builder<T> setHttpRequest(HttpUriRequest httpRequest) {
      this.httpRequest = httpRequest;
      return this;
    }

    public Builder<T> setResponseHandler(ResponseHandler<? extends T> responseHandler) {
      this.responseHandler = responseHandler;
      return this;
    }

    public FbHttpRequest<T> build() {
      return new FbHttpRequest<>(this);
    }
  }
}
