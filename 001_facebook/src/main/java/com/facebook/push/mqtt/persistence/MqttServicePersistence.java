package com.facebook.push.mqtt.persistence;

/** How long the MQTT push service keeps running. */
public enum MqttServicePersistence {
  /** Only while the app is in use. */
  APP_USE,
  /** Always, restarted by the system when it is killed. */
  ALWAYS,
}
