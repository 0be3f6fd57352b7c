package com.facebook.gk;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/** The preference keys gatekeeper states are stored under. */
public final class GkPrefKeys {
  public static final PrefKey GK_ROOT = SharedPrefKeys.ROOT.extend("gk/");

  private GkPrefKeys() {
  }

  /**
   * Each gatekeeper name gets its own key under GK_ROOT.
   */
  public static PrefKey forName(String name) {
    return GK_ROOT.extend(name);
  }
}
