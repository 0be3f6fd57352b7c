/*
 * Builds the POST that reports a photo and ignores the reply. getRequest copies the param's four
 * fields into a JSON object, encodes it as UTF-8 for the body, and sends it with a JSON content
 * type and the logged-in user's OAuth header. getResponse reads nothing from the reply and returns
 * null.
 */
package com.facebook.moments.api;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.nio.charset.StandardCharsets;

/**
 * Reports a photo to the server ("report", a JSON body with the photo's UUID and the reason),
 * signed with the logged-in user's token.
 */
public class PhotoReportApiMethod implements ApiMethod<PhotoReportApiMethodParam, Void> {
  private final LoggedInUserSessionManager sessionManager;

  PhotoReportApiMethod(LoggedInUserSessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  public static PhotoReportApiMethod getInstance(InjectorLike injector) {
    return new PhotoReportApiMethod(LoggedInUserSessionManager.getInstance(injector));
  }

  @Override
  public ApiRequest getRequest(PhotoReportApiMethodParam params) {
    // Each put returns the same node, so the chain builds one object, e.g.
    // {"photo":"u1","reason":"spam","reporter":"7","nonce":"n1"}; a null field is written as JSON
    // null.
    String body = new ObjectMapper().createObjectNode()
        .put("photo", params.getPhotoUuid())
        .put("reason", params.getReason())
        .put("reporter", params.getReportedBy())
        .put("nonce", params.getNonce())
        .toString();
    // There are no query parameters; the token is read from the session on every call, so each
    // request carries the token current at that moment.
    return new ApiRequest("photoReport", "POST", "report",
        ImmutableList.<NameValuePair>of(),
        ImmutableList.<NameValuePair>of(
            new BasicNameValuePair("Content-Type", "application/json"),
            new BasicNameValuePair("Authorization",
                "OAuth " + sessionManager.getViewerContext().getAuthToken())),
        body.getBytes(StandardCharsets.UTF_8));
  }

  @Override
  public Void getResponse(PhotoReportApiMethodParam params, ApiResponse response) {
    // Void has no instance, so null is the only value to return.
    return null;
  }
}
