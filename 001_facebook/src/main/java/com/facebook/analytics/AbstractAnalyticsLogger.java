package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;

import java.util.Map;
import java.util.Random;

/**
 * Base of the analytics loggers: what the app reports (reportEvent) is logged as a sampled event.
 */
public abstract class AbstractAnalyticsLogger implements AnalyticsLogger {
  /**
   * Shared with subclasses for deciding which events are sampled in.
   */
  protected final Random random;

  protected AbstractAnalyticsLogger(Random random) {
    this.random = random;
  }

  public abstract String getLoggerName();

  /** Logs the event if its name is sampled in. */
  public abstract void logEvent(HoneyAnalyticsEvent event);

  /** Logs the event whatever the sampling rules say. */
  public abstract void logEventUnsampled(HoneyAnalyticsEvent event);

  @Deprecated
  public abstract void logEventDeprecated(HoneyAnalyticsEvent event);

  public abstract void logClientEvent(String eventName, Map<String, String> annotations);

  @Override
  public void reportEvent(HoneyAnalyticsEvent event) {
    // Reported events go through sampling, so some may not be logged; use logEventUnsampled to
    // keep every one.
    logEvent(event);
  }
}
