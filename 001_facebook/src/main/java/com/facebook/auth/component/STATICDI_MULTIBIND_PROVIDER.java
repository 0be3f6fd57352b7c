package com.facebook.auth.component;

import com.facebook.inject.InjectorLike;

import java.util.Collections;
import java.util.Set;

/** The multibound sets of the auth components. */
public final class STATICDI_MULTIBIND_PROVIDER {
  private STATICDI_MULTIBIND_PROVIDER() {
  }

  /** The login components: none of the app's modules binds one. */
  public static final class LoginComponent {
    private LoginComponent() {
    }

    public static Set<com.facebook.auth.component.LoginComponent> getSet(InjectorLike injector) {
      // An immutable empty set: callers iterate nothing and cannot add to it.
      return Collections.emptySet();
    }
  }
}
