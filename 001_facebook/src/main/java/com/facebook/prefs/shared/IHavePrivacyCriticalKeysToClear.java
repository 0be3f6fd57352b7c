package com.facebook.prefs.shared;

import java.util.Collection;

/** Names the preferences that hold a user's private data, cleared when the user logs out. */
public interface IHavePrivacyCriticalKeysToClear {
  /**
   * The logged-in user's session store is the one bound provider.
   */
  Collection<PrefKey> getPrivacyCriticalKeysToClear();
}
