/*
 * Registers two named calls, the logged-in user query and the employee status query, in the login
 * batch. When the batch returns, it builds a user from the query result and keeps the verified
 * flag from that result unless an employee status came back. It then sets the id from the viewer
 * context and stores the user through the login operations' data store.
 */
package com.facebook.auth.login;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.protocol.GetLoggedInUserGraphQLResult;
import com.facebook.http.protocol.BatchComponent;
import com.facebook.http.protocol.BatchOperation;
import com.facebook.user.model.UserBuilder;
import com.google.common.collect.ImmutableList;

import java.util.Map;

class LoginOperations$FetchUserBatchComponent implements BatchComponent {

  final LoginOperations operations;

  LoginOperations$FetchUserBatchComponent(LoginOperations loginOperations) {
    this.operations = loginOperations;
  }

  @Override
  public final Iterable<BatchOperation> getBatchOperations() {
    // The names set here are the keys onBatchResult reads from resultsMap, so a rename must be
    // made in both places.
    return ImmutableList.of(
        BatchOperation.newBuilder(this.operations.getLoggedInUserMethod, null).setName("user").build(),
        BatchOperation.newBuilder(this.operations.fetchEmployeeStatusMethod, null)
            .setName("fetchFacebookEmployeeStatus")
            .build());
  }

  @Override
  public final void onBatchResult(final Map<String, Object> resultsMap) {
    // This cast holds because handleLogin checks the data store type before it runs the batch.
    LoggedInUserSessionManager loggedInUserSessionManager =
        (LoggedInUserSessionManager) operations.authDataStore;

    GetLoggedInUserGraphQLResult userGraphQLResult =
        (GetLoggedInUserGraphQLResult) resultsMap.get("user");

    Boolean employeeStatus = (Boolean) resultsMap.get("fetchFacebookEmployeeStatus");

    UserBuilder userBuilder = new UserBuilder();
    userBuilder.copyFrom(userGraphQLResult.getUser());
    // With no status result, verified keeps the value copied from the fetched user.
    if (employeeStatus != null) {
      userBuilder.setVerified(employeeStatus);
    }
    // The id comes from the current viewer context rather than from the fetched user.
    userBuilder.setFbId(operations.authDataStore.getViewerContext().getUserId());

    loggedInUserSessionManager.setLoggedInUser(userBuilder.build());
  }

}
