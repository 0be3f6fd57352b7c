package com.facebook.auth.datastore;

import com.facebook.user.model.User;

import javax.annotation.Nullable;

/** Keeps who is logged in: the credentials and the user they belong to. */
public interface LoggedInUserAuthDataStore extends AuthDataStore {
  boolean isLoggedIn();

  /**
   * Null while nobody is logged in.
   */
  @Nullable
  User getLoggedInUser();
}
