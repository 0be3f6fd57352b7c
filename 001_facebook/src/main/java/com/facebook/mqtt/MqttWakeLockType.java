package com.facebook.mqtt;

/** What an MQTT wake lock is held for. */
public enum MqttWakeLockType {
  MQTT_SERVICE_START,
}
