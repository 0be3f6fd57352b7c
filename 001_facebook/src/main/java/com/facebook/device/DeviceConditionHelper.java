package com.facebook.device;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Follows the device's conditions (charging, Wi-Fi) for work that waits for them. Nothing in this
 * app waits for one, so nothing is followed.
 */
public class DeviceConditionHelper implements INeedInit {
  private static final DeviceConditionHelper INSTANCE = new DeviceConditionHelper();

  /**
   * The injector is unused; always the one instance.
   */
  public static DeviceConditionHelper getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Does nothing, so registering it has no effect.
   */
  @Override
  public void init() {
  }
}
