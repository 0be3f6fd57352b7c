package com.facebook.push.mqtt.foreground;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Registers the receiver that tells the push service the app came to the foreground. The app's
 * foreground state reaches the push service through MqttClientStateManager and
 * ServiceAppForegroundStateTracker, so nothing is left for this one to register.
 */
public class ForegroundActionReceiverInitializer implements INeedInit {
  private static final ForegroundActionReceiverInitializer INSTANCE = new ForegroundActionReceiverInitializer();

  /**
   * Every injector gets the same instance.
   */
  public static ForegroundActionReceiverInitializer getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * This does nothing, so it may be called any number of times.
   */
  @Override
  public void init() {
  }
}
