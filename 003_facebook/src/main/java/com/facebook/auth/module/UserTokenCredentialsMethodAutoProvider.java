/*
 * Builds id-and-token credentials from the session manager's viewer context. getProvider wraps the
 * same lookup in a generated Provider.
 */
package com.facebook.auth.module;

import com.facebook.auth.credentials.UserTokenCredentials;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Provider;

/** Provides the logged-in user's id and token; null while nobody is logged in. */
public final class UserTokenCredentialsMethodAutoProvider {
  private UserTokenCredentialsMethodAutoProvider() {
  }

  @Nullable
  public static UserTokenCredentials getUserTokenCredentials(InjectorLike injector) {
    ViewerContext credentials = LoggedInUserSessionManager.getInstance(injector).getViewerContext();
    // A new UserTokenCredentials is built on each call, from the context's user id and auth token.
    return credentials == null
        ? null
        : new UserTokenCredentials(credentials.getUserId(), credentials.getAuthToken());
  }

  @SuppressWarnings("unchecked")
  public static Provider<UserTokenCredentials> getProvider(InjectorLike injector) {
    return new Provider_UserTokenCredentialsMethodAutoProvider__com_facebook_auth_credentials_UserTokenCredentials__INJECTED_BY_TemplateInjector(injector);
  }
}
