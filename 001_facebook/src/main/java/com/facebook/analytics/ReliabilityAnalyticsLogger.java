/*
 * Builds "reliability" client events and hands them to the app's AnalyticsLogger. getInstance
 * makes one shared instance on its first call, taking the logger from the injector. logEvent then
 * adds kind and value, followed by any extras, source and id, all as string parameters, before it
 * reports the event.
 */
package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import java.util.Map;

import javax.annotation.Nullable;

/** Logs the events that measure how reliably pushes and connections reach the app. */
public class ReliabilityAnalyticsLogger {
  /**
   * Marked volatile so that a thread which sees a non-null instance outside the lock also sees it
   * fully constructed.
   */
  private static volatile ReliabilityAnalyticsLogger instance;

  private final AnalyticsLogger analyticsLogger;

  ReliabilityAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static ReliabilityAnalyticsLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ReliabilityAnalyticsLogger.class) {
        if (instance == null) {
          instance = new ReliabilityAnalyticsLogger(
              AnalyticsLoggerMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return instance;
  }

  /** One event of a kind ("mqtt_connection", ...) with its value and optional details. */
  public void logEvent(String kind, String value, @Nullable Map<String, String> extras,
      @Nullable String source, @Nullable String id) {
    HoneyClientEvent event = new HoneyClientEvent("reliability")
        .addStringParameter("kind", kind)
        .addStringParameter("value", value);
    // Extras are added after kind and value, so an extra keyed "kind" replaces the kind argument.
    // Source and id come last, so they override extras that use those keys.
    if (extras != null) {
      event.addParameters(extras);
    }
    if (source != null) {
      event.addStringParameter("source", source);
    }
    if (id != null) {
      event.addStringParameter("id", id);
    }
    analyticsLogger.reportEvent(event);
  }
}
