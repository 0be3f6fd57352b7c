package com.facebook.analytics.service;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Schedules the periodic upload of stored analytics events. DefaultAnalyticsLogger hands its
 * events to its sender as it logs them, so there is nothing to schedule.
 */
public class AnalyticsEventUploaderInitializer implements INeedInit {
  private static final AnalyticsEventUploaderInitializer INSTANCE = new AnalyticsEventUploaderInitializer();

  public static AnalyticsEventUploaderInitializer getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Does nothing: events are sent as they are logged, so there is no upload to schedule.
   */
  @Override
  public void init() {
  }
}
