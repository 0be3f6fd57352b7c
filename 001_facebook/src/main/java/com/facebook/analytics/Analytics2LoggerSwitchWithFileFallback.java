package com.facebook.analytics;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Switches analytics to the newer logger, writing to a file when it fails. This app has one
 * analytics logger, DefaultAnalyticsLogger, so there is nothing to switch.
 */
public class Analytics2LoggerSwitchWithFileFallback implements INeedInit {
  private static final Analytics2LoggerSwitchWithFileFallback INSTANCE = new Analytics2LoggerSwitchWithFileFallback();

  /**
   * One shared instance; the injector is not used.
   */
  public static Analytics2LoggerSwitchWithFileFallback getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * There is no logger to switch to, so init does nothing.
   */
  @Override
  public void init() {
  }
}
