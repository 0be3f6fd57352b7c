package com.facebook.analytics;

import com.facebook.inject.InjectorLike;

/**
 * Whether a logging test runs (system property {@value #PROPERTY}); then each logged event is
 * also rendered as its debug string.
 */
public class LoggingTestConfig {
  public static final String PROPERTY = "analytics.logging_test";
  private static final LoggingTestConfig INSTANCE = new LoggingTestConfig();

  public static LoggingTestConfig getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public boolean isEnabled() {
    // Read on each call; true only when the property equals "true" in any case.
    return Boolean.getBoolean(PROPERTY);
  }
}
