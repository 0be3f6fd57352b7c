/*
 * Returns the same package-level SystemClock instance for every injector and never reads the
 * injector.
 */
package com.facebook.common.time;

import com.facebook.inject.InjectorLike;

/** Provides the one SystemClock. */
public final class SystemClockMethodAutoProvider {
  private SystemClockMethodAutoProvider() {
  }

  public static SystemClock getInstance(InjectorLike injector) {
    return SystemClock.INSTANCE;
  }
}
