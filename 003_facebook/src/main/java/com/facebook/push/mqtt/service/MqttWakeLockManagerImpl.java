/*
 * Hands out one partial wake lock per MqttWakeLockType, made on first use, kept in an EnumMap and
 * tagged with "mqtt:" plus the type name. Each lock is reference counted, so the device may sleep
 * only after every acquire of a type has had its release.
 */
package com.facebook.push.mqtt.service;

import android.content.Context;
import android.os.PowerManager;

import com.facebook.inject.InjectorLike;
import com.facebook.mqtt.MqttWakeLockManager;
import com.facebook.mqtt.MqttWakeLockType;

import java.util.EnumMap;
import java.util.Map;

/** One counted partial wake lock per MqttWakeLockType. */
public class MqttWakeLockManagerImpl implements MqttWakeLockManager {
  private static volatile MqttWakeLockManagerImpl instance;

  private final PowerManager powerManager;
  private final Map<MqttWakeLockType, PowerManager.WakeLock> wakeLocks =
      new EnumMap<>(MqttWakeLockType.class);

  MqttWakeLockManagerImpl(PowerManager powerManager) {
    this.powerManager = powerManager;
  }

  public static MqttWakeLockManagerImpl getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttWakeLockManagerImpl.class) {
        if (instance == null) {
          instance = new MqttWakeLockManagerImpl((PowerManager) injector.getApplicationInjector()
              .getInstance(Context.class).getSystemService(Context.POWER_SERVICE));
        }
      }
    }
    return instance;
  }

  /**
   * synchronized so two threads asking for a type for the first time get the same lock, not two.
   */
  private synchronized PowerManager.WakeLock wakeLock(MqttWakeLockType type) {
    PowerManager.WakeLock wakeLock = wakeLocks.get(type);
    if (wakeLock == null) {
      wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mqtt:" + type.name());
      wakeLock.setReferenceCounted(true);
      wakeLocks.put(type, wakeLock);
    }
    return wakeLock;
  }

  @Override
  public void acquire(MqttWakeLockType type) {
    // Acquired with no timeout; it stays held until the matching releases.
    wakeLock(type).acquire();
  }

  @Override
  public void release(MqttWakeLockType type) {
    PowerManager.WakeLock wakeLock = wakeLock(type);
    // The isHeld check turns an extra release into a no-op instead of the exception a counted lock
    // throws when released below zero.
    if (wakeLock.isHeld()) {
      wakeLock.release();
    }
  }
}
