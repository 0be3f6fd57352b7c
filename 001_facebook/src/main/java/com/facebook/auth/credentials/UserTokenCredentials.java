package com.facebook.auth.credentials;

/** The logged-in user's id with the token the server knows that user by. */
public class UserTokenCredentials {
  private final String userId;
  private final String token;

  /**
   * Stored as given, with no check for null or empty values.
   */
  public UserTokenCredentials(String userId, String token) {
    this.userId = userId;
    this.token = token;
  }

  public String getUserId() {
    return userId;
  }

  public String getToken() {
    return token;
  }
}
