package com.facebook.moments.ui.syncnux;

import com.facebook.inject.InjectorLike;
import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.inject.Inject;

public class SyncNuxConfig {
  FbSharedPreferences prefs;

  /**
   * Each call builds a fresh config; the state lives in shared preferences, not in the instance.
   */
  private static SyncNuxConfig createInstance(InjectorLike injector) {
    return new SyncNuxConfig(FbSharedPreferencesImpl.getInstance(injector));
  }

  @Inject
  public SyncNuxConfig(FbSharedPreferences prefs) {
    this.prefs = prefs;
  }

  public final boolean isSyncNuxEnabled() {
    // Defaults to false when the key was never written, so the nux stays off until enableSyncNux.
    return prefs.getBoolean(MomentsPrefKeys.IS_FIRST_LAUNCH_AFTER_LOGIN, false);
  }

  public final void enableSyncNux() {
    // commit writes synchronously, so the value is stored before the call returns.
    prefs.edit().putBoolean(MomentsPrefKeys.IS_FIRST_LAUNCH_AFTER_LOGIN, true).commit();
  }

  public final void disableSyncNux() {
    prefs.edit().putBoolean(MomentsPrefKeys.IS_FIRST_LAUNCH_AFTER_LOGIN, false).commit();
  }

  public static SyncNuxConfig getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
