/*
 * Describes one API call for the runner. getRequest builds a GET to "configs" with no query
 * parameters and a single Authorization header. getResponse hands back the parsed JSON body
 * unchanged, and the coordinator picks the fields out of it.
 */
package com.facebook.config.background.blockstartup;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Asks the server ("configs") for the logged-in user's gatekeeper states ("gatekeepers": name to
 * true or false) and experiment configurations ("experiments", the viewer configurations), signed
 * with the user's token.
 */
public class FetchConfigsMethod implements ApiMethod<Void, JsonNode> {
  private final LoggedInUserSessionManager sessionManager;

  FetchConfigsMethod(LoggedInUserSessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  public static FetchConfigsMethod getInstance(InjectorLike injector) {
    return new FetchConfigsMethod(LoggedInUserSessionManager.getInstance(injector));
  }

  @Override
  public ApiRequest getRequest(Void params) {
    // The token is read from the session manager each time a request is built, so the request
    // carries whatever viewer context is current then. The header value is "OAuth " followed by
    // the token.
    return new ApiRequest("fetchConfigs", "GET", "configs", ImmutableList.<NameValuePair>of(),
        ImmutableList.<NameValuePair>of(new BasicNameValuePair("Authorization",
            "OAuth " + sessionManager.getViewerContext().getAuthToken())),
        null);
  }

  @Override
  public JsonNode getResponse(Void params, ApiResponse response) throws Exception {
    // No parsing or checking happens here; the whole reply tree goes to the caller.
    return response.getResponseNode();
  }
}
