/*
 * One process-wide set of MQTT health figures: callers report service creation, network changes,
 * the connect trigger and each connect and disconnect, and dump prints them as key=value lines.
 * Every mutator and dump synchronizes on the instance, so a dump sees one consistent set.
 */
package com.facebook.mqtt;

import com.facebook.inject.InjectorLike;

import java.io.PrintWriter;

/**
 * Keeps the figures that tell how healthy the MQTT connection is: when the service was created,
 * the network it last saw, what triggered the last connect, and how many connections were made
 * and lost.
 */
public class MqttHealthStatsHelper {
  /**
   * Volatile so the double-checked creation in getInstance publishes a fully built object to other
   * threads.
   */
  private static volatile MqttHealthStatsHelper instance;

  private long serviceCreatedTimeMs;
  private boolean networkConnected;
  private String networkType;
  private long networkChangedTimeMs;
  private String connectTriggerReason;
  private int connectCount;
  private int disconnectCount;
  private DisconnectDetailReason lastDisconnectReason;

  /**
   * The injector is unused; every call returns the same lazily made instance.
   */
  public static MqttHealthStatsHelper getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttHealthStatsHelper.class) {
        if (instance == null) {
          instance = new MqttHealthStatsHelper();
        }
      }
    }
    return instance;
  }

  public synchronized void setServiceCreatedTime(long timeMs) {
    serviceCreatedTimeMs = timeMs;
  }

  public synchronized void onNetworkChanged(boolean connected, String type, long timeMs) {
    networkConnected = connected;
    networkType = type;
    networkChangedTimeMs = timeMs;
  }

  /**
   * Stores the string as given; nothing here ties it to the ConnectTriggerReason enum.
   */
  public synchronized void setConnectTriggerReason(String reason) {
    connectTriggerReason = reason;
  }

  public synchronized void onConnected() {
    // Counts only grow and wrap past Integer.MAX_VALUE.
    connectCount++;
  }

  public synchronized void onDisconnected(DisconnectDetailReason reason) {
    disconnectCount++;
    // Only the latest reason is kept; each disconnect overwrites the one before.
    lastDisconnectReason = reason;
  }

  /**
   * Before any report, the times print 0, the strings and reason print null, and the network
   * prints "not connected"; after one connect and one CONNECTION_LOST the last line reads
   * connects=1 disconnects=1 lastDisconnect=CONNECTION_LOST.
   */
  public synchronized void dump(PrintWriter out) {
    out.println("serviceCreatedTime=" + serviceCreatedTimeMs);
    out.println("network=" + networkType + (networkConnected ? " connected" : " not connected")
        + " since " + networkChangedTimeMs);
    out.println("connectTrigger=" + connectTriggerReason);
    out.println("connects=" + connectCount + " disconnects=" + disconnectCount
        + " lastDisconnect=" + lastDisconnectReason);
  }

  /** Why a connection was closed. */
  public enum DisconnectDetailReason {
    SERVICE_DESTROY,
    SERVICE_STOP,
    KICK_SHOULD_NOT_CONNECT,
    KICK_CONFIG_CHANGED,
    CONNECTION_LOST,
    CONNECTION_EXPIRED,
  }

  /** What made the service connect. */
  public enum ConnectTriggerReason {
    SERVICE_START,
    SERVICE_RESTART,
    PERSISTENT_KICK,
    CONNECTIVITY_CHANGED,
    CONFIG_CHANGED,
    NETCHECK_STATE,
    BACKOFF_RETRY,
  }
}
