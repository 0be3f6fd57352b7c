/*
 * Builds the shared me request with the stored token, then reads is_employee from the response as
 * a boolean.
 */
package com.facebook.auth.protocol;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;

/** Asks the server ("me") whether the logged-in user is an employee. */
public class FetchEmployeeStatusGraphqlMethod implements ApiMethod<Void, Boolean> {
  private final LoggedInUserSessionManager sessionManager;

  FetchEmployeeStatusGraphqlMethod(LoggedInUserSessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  public static FetchEmployeeStatusGraphqlMethod getInstance(InjectorLike injector) {
    return new FetchEmployeeStatusGraphqlMethod(LoggedInUserSessionManager.getInstance(injector));
  }

  @Override
  public ApiRequest getRequest(Void params) {
    return GetLoggedInUserGraphQLMethod.meRequest("fetchEmployeeStatus", sessionManager);
  }

  @Override
  public Boolean getResponse(Void params, ApiResponse response) throws Exception {
    // A missing is_employee key gives false. asBoolean also turns the text "true" into true and
    // any nonzero number into true.
    return response.getResponseNode().path("is_employee").asBoolean(false);
  }
}
