/*
 * At app init, starts MqttPushService through the start intent that AbstractMqttPushService
 * builds. One shared instance keeps the application context it starts the service with.
 */
package com.facebook.push.mqtt.service;

import android.content.Context;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/** At start, starts the app's MQTT push service with its start intent. */
public class MqttPushServiceManager implements INeedInit {
  private static volatile MqttPushServiceManager instance;

  private final Context context;

  MqttPushServiceManager(Context context) {
    this.context = context;
  }

  public static MqttPushServiceManager getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttPushServiceManager.class) {
        if (instance == null) {
          instance = new MqttPushServiceManager(
              injector.getApplicationInjector().getInstance(Context.class));
        }
      }
    }
    return instance;
  }

  @Override
  public void init() {
    // setClass makes the intent explicit, so only MqttPushService receives it; createStartIntent
    // is given null here.
    context.startService(
        AbstractMqttPushService.createStartIntent(null).setClass(context, MqttPushService.class));
  }
}
