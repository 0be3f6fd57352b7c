package com.facebook.analytics;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Reports the preferences to analytics once the first screen shows, for builds that ask for it.
 * No build of this app asks for it, so nothing is reported.
 */
public class FbSharedPreferencesLogger implements INeedInit {
  private static final FbSharedPreferencesLogger INSTANCE = new FbSharedPreferencesLogger();

  /**
   * One shared instance; the injector is not used.
   */
  public static FbSharedPreferencesLogger getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Nothing is reported, so init does no work.
   */
  @Override
  public void init() {
  }
}
