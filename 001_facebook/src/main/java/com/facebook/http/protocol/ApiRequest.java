package com.facebook.http.protocol;

import org.apache.http.NameValuePair;

import java.util.List;

/** A call of the API: its name, HTTP method, path under the server URL and parameters. */
public class ApiRequest {
  private final String friendlyName;
  private final String method;
  private final String relativeUri;
  private final List<NameValuePair> parameters;

  public ApiRequest(String friendlyName, String method, String relativeUri,
      List<NameValuePair> parameters) {
    this.friendlyName = friendlyName;
    this.method = method;
    this.relativeUri = relativeUri;
    this.parameters = parameters;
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
}
