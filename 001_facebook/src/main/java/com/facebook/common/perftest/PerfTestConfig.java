package com.facebook.common.perftest;

import com.facebook.inject.InjectorLike;

/**
 * Whether the app runs as a performance test (system property {@value #PROPERTY}), which turns
 * analytics off so logging does not weigh on what is measured.
 */
public class PerfTestConfig {
  public static final String PROPERTY = "perftest.running";
  private static final PerfTestConfig INSTANCE = new PerfTestConfig();

  public static PerfTestConfig getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public boolean isRunning() {
    // Read on every call; only "true", in any letter case, counts.
    return Boolean.getBoolean(PROPERTY);
  }

  public boolean isAnalyticsDisabled() {
    return isRunning();
  }
}
