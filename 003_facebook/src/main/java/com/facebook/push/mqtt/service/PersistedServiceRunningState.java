package com.facebook.push.mqtt.service;

import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Remembers in the preferences whether a service should be running, so one the system restarts
 * knows whether to resume.
 */
public class PersistedServiceRunningState {
  private static final PrefKey RUNNING_ROOT = SharedPrefKeys.ROOT.extend("mqtt/running/");
  private static volatile PersistedServiceRunningState instance;

  private final FbSharedPreferences preferences;

  PersistedServiceRunningState(FbSharedPreferences preferences) {
    this.preferences = preferences;
  }

  public static PersistedServiceRunningState getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (PersistedServiceRunningState.class) {
        if (instance == null) {
          instance = new PersistedServiceRunningState(FbSharedPreferencesImpl.getInstance(injector));
        }
      }
    }
    return instance;
  }

  public boolean shouldBeRunning(Class<?> serviceClass) {
    return preferences.getBoolean(RUNNING_ROOT.extend(serviceClass.getName()), false);
  }

  public void setRunning(Class<?> serviceClass, boolean running) {
    preferences.edit().putBoolean(RUNNING_ROOT.extend(serviceClass.getName()), running).commit();
  }
}
