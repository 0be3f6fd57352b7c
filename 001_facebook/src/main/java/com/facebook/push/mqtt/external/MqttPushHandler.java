package com.facebook.push.mqtt.external;

/**
 * Handles the publishes the MQTT push server sends the app. The app's handlers are registered in
 * STATICDI_MULTIBIND_PROVIDER$MqttPushHandler; each is given every publish.
 */
public interface MqttPushHandler {
  /**
   * A RuntimeException thrown here is logged, and the other handlers still get the publish.
   */
  void onMessage(String topic, byte[] payload);
}
