package com.facebook.push.mqtt.service;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Subscribes the app's MQTT topics when the client connects. The app's push handlers subscribe
 * their topics themselves through the push service, so no topic is left for this one.
 */
public class ClientSubscriptionAutoSubscriber implements INeedInit {
  /**
   * One shared instance, whatever injector asks for it.
   */
  private static final ClientSubscriptionAutoSubscriber INSTANCE = new ClientSubscriptionAutoSubscriber();

  public static ClientSubscriptionAutoSubscriber getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Nothing to subscribe, so init does nothing.
   */
  @Override
  public void init() {
  }
}
