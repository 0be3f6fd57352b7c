package com.facebook.analytics.logger;

/** Which events are logged. */
public interface AnalyticsConfig {
  /** Whether events of this name are logged; the default is for names it has no rule for. */
  boolean isEventEnabled(String name, boolean defaultValue);

  boolean shouldReportHighEventsRate();
}
