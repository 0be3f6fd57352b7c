package com.facebook.analytics.service;

import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import javax.annotation.Nullable;

/**
 * The logging rules of an analytics config: which event names are logged, kept in the shared
 * preferences under the config's name.
 */
public class AnalyticsLoggingPolicy {
  static final PrefKey POLICY_ROOT = SharedPrefKeys.BASE.extend("analytics_policy/");

  private final FbSharedPreferences prefs;

  AnalyticsLoggingPolicy(FbSharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static AnalyticsLoggingPolicy getInstance(InjectorLike injector) {
    return new AnalyticsLoggingPolicy(FbSharedPreferencesImpl.getInstance(injector));
  }

  /** The config's rule for the event name; null when it has none. */
  @Nullable
  public Boolean isEventEnabled(String configName, String eventName) {
    // A "/" inside either name shifts the split. Config "a/b" with event "c" shares a key with
    // config "a" and event "b/c".
    Object rule = prefs.getValue(POLICY_ROOT.extend(configName + "/" + eventName));
    // A stored value of any other type, a string "true" included, counts as no rule.
    return rule instanceof Boolean ? (Boolean) rule : null;
  }
}
