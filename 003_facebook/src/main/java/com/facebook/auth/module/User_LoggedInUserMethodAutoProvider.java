/*
 * Returns the User that the injector's session manager holds. getProvider wraps the same lookup in
 * a generated Provider for injection sites.
 */
package com.facebook.auth.module;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;

import javax.annotation.Nullable;
import javax.inject.Provider;

/** Provides the logged-in User (LoggedInUser); null while nobody is logged in. */
public final class User_LoggedInUserMethodAutoProvider {
  private User_LoggedInUserMethodAutoProvider() {
  }

  @Nullable
  public static User getLoggedInUser(InjectorLike injector) {
    // The session manager's result is returned as it is; nothing is cached here.
    return LoggedInUserSessionManager.getInstance(injector).getLoggedInUser();
  }

  @SuppressWarnings("unchecked")
  public static Provider<User> getProvider(InjectorLike injector) {
    return new Provider_User_LoggedInUserMethodAutoProvider__com_facebook_user_model_User__com_facebook_auth_annotations_LoggedInUser__INJECTED_BY_TemplateInjector(injector);
  }
}
