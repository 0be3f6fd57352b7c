package com.facebook.auth.module;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;

import javax.inject.Provider;

/**
 * Provides whether the logged-in user is an employee: the status the login follow-up stored on
 * the user (LoginOperations), UNSET while nobody is logged in.
 */
public final class TriState_IsMeUserAnEmployeeMethodAutoProvider {
  /**
   * Only static members; never instantiated.
   */
  private TriState_IsMeUserAnEmployeeMethodAutoProvider() {
  }

  /**
   * Reads the logged-in user at each call, so the result follows login and logout without caching.
   */
  public static TriState getIsMeUserAnEmployee(InjectorLike injector) {
    User user = User_LoggedInUserMethodAutoProvider.getLoggedInUser(injector);
    // Maps the user's isVerified() flag through TriState.valueOf; UNSET only when nobody is logged
    // in.
    return user == null ? TriState.UNSET : TriState.valueOf(user.isVerified());
  }

  /**
   * Each call returns a new provider bound to the given injector.
   */
  @SuppressWarnings("unchecked")
  public static Provider<TriState> getProvider(InjectorLike injector) {
    return new Provider_TriState_IsMeUserAnEmployeeMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsMeUserAnEmployee__INJECTED_BY_TemplateInjector(injector);
  }
}
