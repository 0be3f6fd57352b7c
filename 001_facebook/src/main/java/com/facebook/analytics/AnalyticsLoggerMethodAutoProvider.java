/*
 * Holds no state and cannot be instantiated; each getInstance passes the injector straight to
 * DefaultAnalyticsLogger.getInstance and returns its result.
 */
package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.inject.InjectorLike;

/** Provides the app's AnalyticsLogger: the DefaultAnalyticsLogger. */
public final class AnalyticsLoggerMethodAutoProvider {
  private AnalyticsLoggerMethodAutoProvider() {
  }

  public static AnalyticsLogger getInstance(InjectorLike injector) {
    return DefaultAnalyticsLogger.getInstance(injector);
  }
}
