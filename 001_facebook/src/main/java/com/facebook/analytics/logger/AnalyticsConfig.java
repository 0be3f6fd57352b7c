package com.facebook.analytics.logger;

/** Which events are logged. */
public interface AnalyticsConfig {
  /**
   * Whether events of this name are logged; deprecated is true for events logged through the
   * deprecated path.
   */
  boolean isEventEnabled(String name, boolean deprecated);

  /**
   * Whether an unusually high rate of events should be reported.
   */
  boolean shouldReportHighEventsRate();
}
