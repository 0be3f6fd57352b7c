/*
 * Wraps the injected analytics logger so callers report a self-update step by its name and the
 * version code it concerns. Each call builds one event and hands it over at once, with nothing
 * kept between calls.
 */
package com.facebook.selfupdate;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

/** Reports the steps of a self update to analytics, each as "selfupdate_" and its name. */
public class SelfUpdateLogger {
  private final AnalyticsLogger analyticsLogger;

  SelfUpdateLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static SelfUpdateLogger getInstance(InjectorLike injector) {
    return new SelfUpdateLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  /**
   * For example, step "download" with version 42 reports the event "selfupdate_download" with
   * new_version 42.
   */
  public void logEvent(String step, int newVersionCode) {
    analyticsLogger.reportEvent(new HoneyClientEvent("selfupdate_" + step)
        .addParameter("new_version", newVersionCode));
  }
}
