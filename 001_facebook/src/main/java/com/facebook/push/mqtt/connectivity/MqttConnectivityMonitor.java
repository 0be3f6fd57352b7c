package com.facebook.push.mqtt.connectivity;

import java.util.Map;

/** Tells whether the MQTT push service may connect now. */
public interface MqttConnectivityMonitor {
  /** Whether a connection may be made; when not, puts the reasons into the map. */
  boolean canConnect(Map<String, String> reasons);
}
