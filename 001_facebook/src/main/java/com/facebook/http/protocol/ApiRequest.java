package com.facebook.http.protocol;

import org.apache.http.NameValuePair;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * A call of the API: its name, HTTP method, path under the server URL and parameters, and for an
 * upload its headers and the bytes it sends.
 */
public class ApiRequest {
  private final String friendlyName;
  private final String method;
  private final String relativeUri;
  private final List<NameValuePair> parameters;
  private final List<NameValuePair> headers;
  @Nullable private final byte[] body;

  public ApiRequest(String friendlyName, String method, String relativeUri,
      List<NameValuePair> parameters) {
    // The short form has no headers and a null body: the form for calls that send only parameters.
    this(friendlyName, method, relativeUri, parameters, Collections.<NameValuePair>emptyList(),
        null);
  }

  /** A request that sends the body as it is; its parameters then go in the URL. */
  public ApiRequest(String friendlyName, String method, String relativeUri,
      List<NameValuePair> parameters, List<NameValuePair> headers, @Nullable byte[] body) {
    this.friendlyName = friendlyName;
    this.method = method;
    this.relativeUri = relativeUri;
    // The lists are stored as given, not copied, so a caller that changes one afterwards changes
    // this request.
    this.parameters = parameters;
    this.headers = headers;
    this.body = body;
  }

  public String getFriendlyName() {
    return friendlyName;
  }

  public String getMethod() {
    return method;
  }

  public String getRelativeUri() {
    return relativeUri;
  }

  public List<NameValuePair> getParameters() {
    return parameters;
  }

  public List<NameValuePair> getHeaders() {
    return headers;
  }

  /**
   * Null for every request made with the short constructor.
   */
  @Nullable
  public byte[] getBody() {
    return body;
  }
}
