/*
 * Tells whether an update check is due by combining the gatekeeper flag, read once at
 * construction, with the last check time in shared preferences. SelfUpdateManager writes that time
 * after each fetch that returns without an exception, so both classes depend on this one key.
 */
package com.facebook.selfupdate;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Decides whether it is time to ask the update server about a newer version: only while the
 * self-update gatekeeper is on, and at most once a day.
 */
public class SelfUpdateChecker {
  /**
   * Package-private so SelfUpdateManager can stamp it after each fetch; it holds a Clock.now()
   * value in milliseconds.
   */
  static final PrefKey LAST_CHECK_TIME = SharedPrefKeys.ROOT.extend("selfupdate/last_check_time");
  private static final long CHECK_INTERVAL_MS = 24L * 60 * 60 * 1000;

  private final boolean selfUpdateEnabled;
  private final FbSharedPreferences prefs;
  private final Clock clock;

  public SelfUpdateChecker(boolean selfUpdateEnabled, FbSharedPreferences prefs, Clock clock) {
    this.selfUpdateEnabled = selfUpdateEnabled;
    this.prefs = prefs;
    this.clock = clock;
  }

  public static SelfUpdateChecker getInstance(InjectorLike injector) {
    return new SelfUpdateChecker(
        Boolean_IsSelfUpdateEnabledGkGatekeeperAutoProvider.getInstance(injector),
        FbSharedPreferencesImpl.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  public boolean shouldCheckForUpdate() {
    // A missing preference reads as 0, so the first check is due at once. For example, a last
    // check at 1,000 and now at 86,401,000 differ by exactly 86,400,000, which is the interval, so
    // the result is true. A clock reading earlier than the stored time gives a negative difference
    // and false.
    return selfUpdateEnabled
        && clock.now() - prefs.getLong(LAST_CHECK_TIME, 0L) >= CHECK_INTERVAL_MS;
  }
}
