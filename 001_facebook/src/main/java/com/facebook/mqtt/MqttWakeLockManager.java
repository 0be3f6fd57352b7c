package com.facebook.mqtt;

/** Keeps the device awake while MQTT work of a type is under way. */
public interface MqttWakeLockManager {
  void acquire(MqttWakeLockType type);

  /**
   * Each release pairs with an earlier acquire of the same type.
   */
  void release(MqttWakeLockType type);
}
