/*
 * A value passed to channel-state listeners and returned by the push service; its fields are
 * final, set once in the constructor and only read back.
 */
package com.facebook.push.mqtt.ipc;

import com.facebook.push.mqtt.service.ConnectionState;

/** The state of the MQTT channel, since when, and the id of its connection. */
public class MqttChannelStateInfo {
  private final ConnectionState connectionState;
  private final long stateChangeTimeMs;
  private final long connectionId;

  public MqttChannelStateInfo(ConnectionState connectionState, long stateChangeTimeMs,
      long connectionId) {
    this.connectionState = connectionState;
    this.stateChangeTimeMs = stateChangeTimeMs;
    this.connectionId = connectionId;
  }

  public ConnectionState getConnectionState() {
    return connectionState;
  }

  public long getStateChangeTimeMs() {
    return stateChangeTimeMs;
  }

  public long getConnectionId() {
    return connectionId;
  }

  @Override
  public String toString() {
    // For example, "CONNECTED since 1000 (connection 7)"; the time is printed raw, not formatted.
    return connectionState + " since " + stateChangeTimeMs + " (connection " + connectionId + ")";
  }
}
