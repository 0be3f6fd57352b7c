package com.facebook.common.time;

import com.facebook.inject.InjectorLike;

/** Provides the monotonic clock: the milliseconds since boot, counting deep sleep. */
public final class RealtimeSinceBootClockMethodAutoProvider {
  /**
   * elapsedRealtime keeps counting through deep sleep and ignores changes to the wall clock.
   */
  private static final MonotonicClock CLOCK = android.os.SystemClock::elapsedRealtime;

  private RealtimeSinceBootClockMethodAutoProvider() {
  }

  /**
   * The injector is unused; every call returns the same clock.
   */
  public static MonotonicClock getInstance(InjectorLike injector) {
    return CLOCK;
  }
}
