/*
 * Combines two connectivity checks into one answer. getInstance builds the single instance lazily
 * from two anonymous monitors: one asks the network manager, the other asks the config manager
 * whether a server is set. canConnect asks each monitor in list order and combines their answers,
 * and every refusing monitor adds an entry to the caller's map.
 */
package com.facebook.push.mqtt.connectivity;

import com.facebook.common.network.FbNetworkManager;
import com.facebook.inject.InjectorLike;
import com.facebook.push.mqtt.config.MqttConfigManager;
import com.google.common.collect.ImmutableList;

import java.util.Map;

/**
 * Allows a connection only when every monitor does: the device has a network, and a push server
 * is set. Each monitor that refuses puts its reason into the map.
 */
public class CompositeMqttConnectivityMonitor implements MqttConnectivityMonitor {
  /**
   * Volatile so that the double-checked locking in getInstance never publishes a partly built
   * instance.
   */
  private static volatile CompositeMqttConnectivityMonitor instance;

  /**
   * Asked in this list's order; the list is immutable, so the set of checks stays fixed after
   * construction.
   */
  private final ImmutableList<MqttConnectivityMonitor> monitors;

  CompositeMqttConnectivityMonitor(ImmutableList<MqttConnectivityMonitor> monitors) {
    this.monitors = monitors;
  }

  public static CompositeMqttConnectivityMonitor getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (CompositeMqttConnectivityMonitor.class) {
        if (instance == null) {
          final FbNetworkManager networkManager = FbNetworkManager.getInstance(injector);
          final MqttConfigManager configManager = MqttConfigManager.getInstance(injector);
          // The managers are captured here, but the connection config is read again on every call,
          // so a server property set later takes effect without rebuilding the monitor.
          instance = new CompositeMqttConnectivityMonitor(ImmutableList.of(
              new MqttConnectivityMonitor() {
                @Override
                public boolean canConnect(Map<String, String> reasons) {
                  if (networkManager.isConnected()) {
                    return true;
                  }
                  // The reason records the current network type under the key "network"; a missing
                  // server is recorded under "server".
                  reasons.put("network", networkManager.getNetworkType());
                  return false;
                }
              },
              new MqttConnectivityMonitor() {
                @Override
                public boolean canConnect(Map<String, String> reasons) {
                  if (configManager.getConnectionConfig().hasServer()) {
                    return true;
                  }
                  reasons.put("server", "not set");
                  return false;
                }
              }));
        }
      }
    }
    return instance;
  }

  @Override
  public boolean canConnect(Map<String, String> reasons) {
    boolean canConnect = true;
    for (MqttConnectivityMonitor monitor : monitors) {
      // The non-short-circuit &= still asks later monitors after one refuses. For example, with no
      // network and no server set, the result is false and the map gets both a "network" and a
      // "server" entry.
      canConnect &= monitor.canConnect(reasons);
    }
    // With an empty monitor list this would return true.
    return canConnect;
  }
}
