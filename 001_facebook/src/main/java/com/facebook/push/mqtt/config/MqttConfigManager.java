package com.facebook.push.mqtt.config;

import com.facebook.inject.InjectorLike;

import java.net.URI;

/**
 * Gives the MQTT push server's address from the setting {@link #SERVER_URL_PROPERTY} (a system
 * property such as "tcp://localhost:1883", "ssl://" for SSL), read again on every call; without
 * it there is no server.
 */
public class MqttConfigManager {
  public static final String SERVER_URL_PROPERTY = "mqtt.server.url";
  private static volatile MqttConfigManager instance;

  public static MqttConfigManager getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttConfigManager.class) {
        if (instance == null) {
          instance = new MqttConfigManager();
        }
      }
    }
    return instance;
  }

  public MqttConnectionConfig getConnectionConfig() {
    // An unset property and an empty one both give the empty config, whose hasServer is false.
    String url = System.getProperty(SERVER_URL_PROPERTY, "");
    if (url.isEmpty()) {
      return new MqttConnectionConfig("", "", 0, 0, false);
    }
    URI uri = URI.create(url);
    // The one host and port serve as both the IPv6 name and the Wi-Fi port; any scheme but "ssl"
    // means plain TCP.
    return new MqttConnectionConfig(uri.getHost(), uri.getHost(), uri.getPort(), uri.getPort(),
        "ssl".equals(uri.getScheme()));
  }
}
