package com.facebook.device.resourcemonitor;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Reports the app's battery use to analytics once the first screen shows, where the device
 * reports it. Nothing in this app asks for that report, so nothing is reported.
 */
public class BatteryUsageReporter implements INeedInit {
  private static final BatteryUsageReporter INSTANCE = new BatteryUsageReporter();

  /**
   * The injector is unused; always the one instance.
   */
  public static BatteryUsageReporter getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Does nothing, so registering it among the inits has no effect.
   */
  @Override
  public void init() {
  }
}
