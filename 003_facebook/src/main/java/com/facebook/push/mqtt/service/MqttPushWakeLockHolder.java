package com.facebook.push.mqtt.service;

import android.content.Context;
import android.os.PowerManager;

import com.facebook.inject.InjectorLike;

/**
 * Holds the wake lock that keeps the device awake from a publish's arrival until the push
 * handlers are done with it; each acquire is matched by a release.
 */
public class MqttPushWakeLockHolder {
  private static volatile MqttPushWakeLockHolder instance;

  public final PowerManager.WakeLock wakeLock;

  MqttPushWakeLockHolder(PowerManager powerManager) {
    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mqtt:push");
    // Counted: overlapping publishes each acquire, and the CPU stays awake until every one has
    // released. A release without its own acquire throws.
    wakeLock.setReferenceCounted(true);
  }

  public static MqttPushWakeLockHolder getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttPushWakeLockHolder.class) {
        if (instance == null) {
          instance = new MqttPushWakeLockHolder((PowerManager) injector.getApplicationInjector()
              .getInstance(Context.class).getSystemService(Context.POWER_SERVICE));
        }
      }
    }
    return instance;
  }
}
