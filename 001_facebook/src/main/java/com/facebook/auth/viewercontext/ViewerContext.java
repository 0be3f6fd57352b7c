package com.facebook.auth.viewercontext;

/** Whom the app acts for: a user id and the token the server signed that user in with. */
public class ViewerContext {
  private final String userId;
  private final String authToken;

  /**
   * No equals override, so two contexts with the same id and token are not equal.
   */
  public ViewerContext(String userId, String authToken) {
    this.userId = userId;
    this.authToken = authToken;
  }

  public String getUserId() {
    return userId;
  }

  public String getAuthToken() {
    return authToken;
  }
}
