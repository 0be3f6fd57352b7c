package com.facebook.push.mqtt.service;

/** The state of the MQTT push service's connection to the push server. */
public enum ConnectionState {
  /**
   * CONNECTING lasts until the topics are subscribed, not only until the socket is up.
   */
  CONNECTING,
  CONNECTED,
  DISCONNECTED,
}
