package com.facebook.auth.protocol;

import com.facebook.user.model.User;

/** The logged-in user as the server describes it. */
public class GetLoggedInUserGraphQLResult {
  private final User user;

  /**
   * Holds whatever user it is given; no null check.
   */
  public GetLoggedInUserGraphQLResult(User user) {
    this.user = user;
  }

  public User getUser() {
    return user;
  }
}
