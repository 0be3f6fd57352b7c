/*
 * Holds the app's foreground flag and keepalive interval and publishes both as one small JSON
 * object whenever either setter runs or the channel reports CONNECTED. Publishing happens only
 * between start and stop, and only while the connection manager reports a connection. start and
 * stop add and remove the channel-state listener, so each reconnect resends the latest pair. One
 * shared instance comes from a double-checked lazy getInstance.
 */
package com.facebook.push.mqtt.foreground;

import com.facebook.inject.InjectorLike;
import com.facebook.mqtt.messages.MqttQOSLevel;
import com.facebook.push.mqtt.external.ServiceChannelStateListenerManager;
import com.facebook.push.mqtt.ipc.MqttChannelStateInfo;
import com.facebook.push.mqtt.ipc.MqttChannelStateListener;
import com.facebook.push.mqtt.service.ConnectionState;
import com.facebook.push.mqtt.service.MqttConnectionManager;

import java.nio.charset.StandardCharsets;

/**
 * While started, tells the push server whether the app is in the foreground and the keepalive
 * interval the client uses, on each connection and each change, by a publish on {@link #TOPIC}.
 * Runs on the MQTT thread.
 */
public class MqttForegroundStateSender {
  public static final String TOPIC = "/foreground_state";
  /**
   * volatile makes the double-checked lazy creation in getInstance publish a fully built object to
   * other threads.
   */
  private static volatile MqttForegroundStateSender instance;

  private final MqttConnectionManager connectionManager;
  private final ServiceChannelStateListenerManager channelStateListenerManager;
  private boolean started;
  /**
   * false until setAppForeground is first called.
   */
  private boolean foreground;
  private int keepaliveIntervalS;

  private final MqttChannelStateListener channelStateListener = new MqttChannelStateListener() {
    @Override
    public void onChannelStateChanged(MqttChannelStateInfo info) {
      // Only CONNECTED triggers a send, so each new connection carries the current state.
      if (info.getConnectionState() == ConnectionState.CONNECTED) {
        send();
      }
    }
  };

  MqttForegroundStateSender(MqttConnectionManager connectionManager,
      ServiceChannelStateListenerManager channelStateListenerManager) {
    this.connectionManager = connectionManager;
    this.channelStateListenerManager = channelStateListenerManager;
    // Seeds the interval so a send before any setKeepaliveInterval call carries the manager's real
    // interval, not 0.
    this.keepaliveIntervalS = connectionManager.getKeepaliveIntervalSeconds();
  }

  public static MqttForegroundStateSender getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttForegroundStateSender.class) {
        if (instance == null) {
          instance = new MqttForegroundStateSender(MqttConnectionManager.getInstance(injector),
              ServiceChannelStateListenerManager.getInstance(injector));
        }
      }
    }
    return instance;
  }

  public void start() {
    // Set before registering, so a CONNECTED callback delivered once registered already passes the
    // started check in send.
    started = true;
    channelStateListenerManager.register(channelStateListener);
  }

  public void stop() {
    started = false;
    channelStateListenerManager.unregister(channelStateListener);
  }

  /**
   * The value is stored even when stopped or disconnected, and goes out with the next CONNECTED
   * callback.
   */
  public void setKeepaliveInterval(int keepaliveIntervalS) {
    this.keepaliveIntervalS = keepaliveIntervalS;
    send();
  }

  public void setAppForeground(boolean foreground) {
    this.foreground = foreground;
    send();
  }

  private void send() {
    if (started && connectionManager.isConnected()) {
      // For foreground true and an interval of 60 this builds
      // {"foreground":true,"keepalive_timeout":60}; the key named timeout carries the interval in
      // seconds.
      String state = "{\"foreground\":" + foreground + ",\"keepalive_timeout\":"
          + keepaliveIntervalS + "}";
      // Fire-and-forget with no listener: nothing confirms delivery, and a lost publish is only
      // replaced by the next change or reconnect.
      connectionManager.publish(TOPIC, state.getBytes(StandardCharsets.UTF_8),
          MqttQOSLevel.FIRE_AND_FORGET, null);
    }
  }
}
