/*
 * Builds a User from the server's me response. getRequest sends the stored token to me, and
 * getResponse reads uuid, firstName, lastName and picture from the reply into a UserBuilder.
 * meRequest is shared with FetchEmployeeStatusGraphqlMethod, so both send the same request and
 * differ only in the friendly name.
 */
package com.facebook.auth.protocol;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.Name;
import com.facebook.user.model.PicSquare;
import com.facebook.user.model.PicSquareUrlWithSize;
import com.facebook.user.model.User;
import com.facebook.user.model.UserBuilder;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** Asks the server ("me") who the token in the store belongs to. */
public class GetLoggedInUserGraphQLMethod implements ApiMethod<Void, GetLoggedInUserGraphQLResult> {
  private final LoggedInUserSessionManager sessionManager;

  GetLoggedInUserGraphQLMethod(LoggedInUserSessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  public static GetLoggedInUserGraphQLMethod getInstance(InjectorLike injector) {
    return new GetLoggedInUserGraphQLMethod(LoggedInUserSessionManager.getInstance(injector));
  }

  @Override
  public ApiRequest getRequest(Void params) {
    return meRequest("getLoggedInUser", sessionManager);
  }

  @Override
  public GetLoggedInUserGraphQLResult getResponse(Void params, ApiResponse response)
      throws Exception {
    JsonNode me = response.getResponseNode();
    // A missing uuid gives an empty id. The fb: prefix is removed only at the start, so "fb:123"
    // becomes "123".
    String id = me.path("uuid").asText().replaceFirst("^fb:", "");
    // Missing names become empty strings rather than null.
    String firstName = me.path("firstName").asText("");
    String lastName = me.path("lastName").asText("");
    // emptyToNull lets the joiner skip empty names, so firstName "Ann" with no lastName gives the
    // display name "Ann" with no trailing space. The same picture text fills both the profile URL
    // and the one picSquare entry, whose size is 0.
    User user = new UserBuilder()
        .setTypeAndId(User.Type.FACEBOOK, id)
        .setFbId(id)
        .setName(new Name(firstName, lastName,
            Joiner.on(' ').skipNulls().join(Strings.emptyToNull(firstName),
                Strings.emptyToNull(lastName))))
        .setShortName(firstName)
        .setProfileUrl(me.path("picture").asText(null))
        // The one picture the server has, of a size it does not tell; screens read it as picSquare.
        .setPicSquare(me.path("picture").isTextual() ? new PicSquare(ImmutableList.of(
            new PicSquareUrlWithSize(0, me.path("picture").asText()))) : null)
        .build();
    return new GetLoggedInUserGraphQLResult(user);
  }

  /** The "me" request, signed with the stored token. */
  static ApiRequest meRequest(String friendlyName, LoggedInUserSessionManager sessionManager) {
    // getViewerContext is used without a null check, so a logged-in context must exist; its token
    // is sent as the access_token parameter.
    ImmutableList<NameValuePair> params = ImmutableList.<NameValuePair>of(
        new BasicNameValuePair("access_token", sessionManager.getViewerContext().getAuthToken()));
    return new ApiRequest(friendlyName, "GET", "me", params);
  }
}
