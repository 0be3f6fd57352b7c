package com.facebook.prefs.shared;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

/** The multibound sets of the preference keys to clear when a user logs out. */
public final class STATICDI_MULTIBIND_PROVIDER {
  private STATICDI_MULTIBIND_PROVIDER() {
  }

  /** Who holds keys of a user's private data: the logged-in user's store. */
  public static final class IHavePrivacyCriticalKeysToClear {
    private IHavePrivacyCriticalKeysToClear() {
    }

    public static Set<com.facebook.prefs.shared.IHavePrivacyCriticalKeysToClear> getSet(
        InjectorLike injector) {
      // A new set on each call, holding only the logged-in user's store.
      return ImmutableSet.<com.facebook.prefs.shared.IHavePrivacyCriticalKeysToClear>of(
          LoggedInUserSessionManager.getInstance(injector));
    }
  }

  /** Who holds keys that need not outlive a session: none of the app's modules binds one. */
  public static final class IHaveNonCriticalKeysToClear {
    private IHaveNonCriticalKeysToClear() {
    }

    public static Set<com.facebook.prefs.shared.IHaveNonCriticalKeysToClear> getSet(
        InjectorLike injector) {
      // Empty, so clearing the non-critical keys removes nothing.
      return ImmutableSet.of();
    }
  }
}
