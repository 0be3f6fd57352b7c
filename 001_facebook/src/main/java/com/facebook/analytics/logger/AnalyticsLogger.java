package com.facebook.analytics.logger;

import com.facebook.analytics.HoneyAnalyticsEvent;

/** Where the app logs its analytics events. */
public interface AnalyticsLogger {
  /**
   * ReliabilityAnalyticsLogger calls this once per event, after adding every parameter.
   */
  void reportEvent(HoneyAnalyticsEvent event);
}
