package com.facebook.prefs.shared;

/** The roots every preference key extends. */
public final class SharedPrefKeys {
  public static final PrefKey ROOT = new PrefKey("/");
  /**
   * The path "/shared/", made by extending the root.
   */
  public static final PrefKey BASE = ROOT.extend("shared/");

  private SharedPrefKeys() {
  }
}
