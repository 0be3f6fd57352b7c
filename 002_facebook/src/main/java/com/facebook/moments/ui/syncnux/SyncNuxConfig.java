package com.facebook.moments.ui.syncnux;

import com.facebook.inject.InjectorLike;
import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.inject.Inject;

public class SyncNuxConfig {
  FbSharedPreferences prefs;
  /** Where showNux finds the screen's transition manager; any context's injector can turn it on. */
  private InjectorLike injector;

  /**
   * Each call builds a fresh config; the state lives in shared preferences, not in the instance.
   */
  private static SyncNuxConfig createInstance(InjectorLike injector) {
    SyncNuxConfig config = new SyncNuxConfig(FbSharedPreferencesImpl.getInstance(injector));
    config.injector = injector;
    return config;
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

  /** Shows the sync tutorial over the sync tab, once: it is turned off as it shows. */
  public final void showNux() {
    disableSyncNux();
    SyncNuxFragment.show(TransitionManager.getInstance(injector), "SyncTabFragment");
  }

  public static SyncNuxConfig getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
