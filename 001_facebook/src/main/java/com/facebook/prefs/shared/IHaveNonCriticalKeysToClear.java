package com.facebook.prefs.shared;

import java.util.Collection;

/** Names the preferences of a user that need not outlive the session. */
public interface IHaveNonCriticalKeysToClear {
  Collection<PrefKey> getNonPersistentPrefKeysToClear();
}
