/*
 * Persists the login in shared preferences under three keys below auth/. setCredentials writes the
 * user id and token together, and setLoggedInUser writes the User as JSON. A ViewerContext is
 * rebuilt only when both id and token are present, and getLoggedInUser returns the stored user
 * only while that holds. Reads and writes synchronize on the instance. The same three keys are
 * handed out for clearing.
 */
package com.facebook.auth.datastore.impl;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.IHavePrivacyCriticalKeysToClear;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.facebook.user.model.User;
import com.facebook.user.model.UserBuilder;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableSet;

import java.io.IOException;
import java.util.Collection;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/**
 * Keeps who is logged in in the shared preferences, so a login lasts across restarts: the user id
 * and token the server signed the user in with (setCredentials), and the User (setLoggedInUser).
 * Its keys are privacy critical: logging out clears them.
 */
@Singleton
public class LoggedInUserSessionManager
    implements LoggedInUserAuthDataStore, IHavePrivacyCriticalKeysToClear {
  private static final PrefKey AUTH_ROOT = SharedPrefKeys.ROOT.extend("auth/");
  static final PrefKey USER_ID = AUTH_ROOT.extend("user_id");
  static final PrefKey TOKEN = AUTH_ROOT.extend("token");
  static final PrefKey USER = AUTH_ROOT.extend("user");

  /** Writes a user's builder fields as JSON, leaving out the lists that are fetched again. */
  private static final ObjectMapper USER_MAPPER = new ObjectMapper()
      .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
      .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
      .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
      .addMixIn(UserBuilder.class, StoredUserFields.class);

  private static volatile LoggedInUserSessionManager instance;
  private final FbSharedPreferences prefs;

  public LoggedInUserSessionManager(FbSharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static LoggedInUserSessionManager getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (LoggedInUserSessionManager.class) {
        // With a null injector and no instance yet, nothing is built and null is returned. A later
        // call that passes an injector still creates the instance.
        if (instance == null && injector != null) {
          // Saves the thread's scope state and enters singleton scope, so the preferences come
          // from the application injector rather than the caller's scope. The two finally blocks
          // undo this in reverse order, even if construction throws.
          ScopeSet scopeSet = ScopeSet.get();
          byte saved = scopeSet.save();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = new LoggedInUserSessionManager(
                  FbSharedPreferencesImpl.getInstance(injector.getApplicationInjector()));
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.restoreState(saved);
          }
        }
      }
    }
    return instance;
  }

  /** Stores the id and token the server's login answered with. */
  public synchronized void setCredentials(ViewerContext credentials) {
    // Both keys are written in one commit. getViewerContext needs both, so storing only one of
    // them would read as logged out.
    prefs.edit()
        .putString(USER_ID, credentials.getUserId())
        .putString(TOKEN, credentials.getAuthToken())
        .commit();
  }

  /** Stores the logged-in user, replacing the one stored before. */
  public synchronized void setLoggedInUser(User user) {
    String json;
    try {
      // The user is copied into a UserBuilder, and that builder's fields are serialized as
      // USER_MAPPER directs.
      json = USER_MAPPER.writeValueAsString(new UserBuilder().copyFrom(user));
    } catch (IOException e) {
      // A serialization failure is rethrown unchecked with the user's id, and nothing is written.
      throw new IllegalArgumentException("cannot store user " + user.getFbId(), e);
    }
    prefs.edit().putString(USER, json).commit();
  }

  @Override
  @Nullable
  public synchronized ViewerContext getViewerContext() {
    String userId = prefs.getString(USER_ID, null);
    String token = prefs.getString(TOKEN, null);
    // If either key is missing, for example after only setLoggedInUser was called, the result is
    // null, which isLoggedIn reads as logged out.
    return userId == null || token == null ? null : new ViewerContext(userId, token);
  }

  @Override
  public boolean isLoggedIn() {
    // Not synchronized itself; it relies on the synchronized getViewerContext.
    return getViewerContext() != null;
  }

  @Override
  @Nullable
  public synchronized User getLoggedInUser() {
    String json = prefs.getString(USER, null);
    // A stored user is ignored while credentials are missing, so a user record left behind after
    // its credentials were cleared is not returned.
    if (json == null || !isLoggedIn()) {
      return null;
    }
    try {
      // Unknown JSON properties are skipped, so stored JSON with fields the builder lacks still
      // reads. JSON that cannot be parsed throws.
      return USER_MAPPER.readValue(json, UserBuilder.class).build();
    } catch (IOException e) {
      throw new IllegalStateException("stored user unreadable", e);
    }
  }

  @Override
  public Collection<PrefKey> getPrivacyCriticalKeysToClear() {
    // The same three keys that the setters write.
    return ImmutableSet.of(USER_ID, TOKEN, USER);
  }

  /** The builder fields a stored user leaves out. */
  @JsonIgnoreProperties({"emailAddresses", "phoneNumbers"})
  private abstract static class StoredUserFields {
  }
}
