package com.facebook.analytics;

import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbers the beacons (sampled viewport events) of this run of the app, so the server can tell
 * how many were lost between two that arrived.
 */
public class AnalyticsBeaconGenerator {
  private static final AnalyticsBeaconGenerator INSTANCE = new AnalyticsBeaconGenerator();
  private final AtomicInteger sequenceId = new AtomicInteger();

  @SuppressWarnings("unchecked")
  public static Lazy<AnalyticsBeaconGenerator> getLazy(InjectorLike injector) {
    return new AbstractDefaultScopeLazy(injector) {
      @Override
      protected Object onGetInstance(InjectorLike injector) {
        // The same instance for every injector, so numbering runs across the whole process.
        return INSTANCE;
      }
    };
  }

  /** The next number, starting at 0. */
  public int getSequenceId() {
    // Numbers are unique across threads. After Integer.MAX_VALUE the next one is
    // Integer.MIN_VALUE.
    return sequenceId.getAndIncrement();
  }
}
