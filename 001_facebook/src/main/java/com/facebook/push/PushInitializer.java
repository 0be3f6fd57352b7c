package com.facebook.push;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Starts the app's push services at start. The app's one push service is the MQTT push service,
 * which MqttPushServiceManager and MqttLiteInitializer of the same init set start; nothing is
 * left for this one to do.
 */
public class PushInitializer implements INeedInit {
  private static final PushInitializer INSTANCE = new PushInitializer();

  public static PushInitializer getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Does nothing, so where it runs in the init set does not matter.
   */
  @Override
  public void init() {
  }
}
