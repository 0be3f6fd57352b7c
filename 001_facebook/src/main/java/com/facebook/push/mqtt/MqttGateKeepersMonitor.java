/*
 * Keeps one monitor, built on the first getInstance call from the gatekeeper utility and the local
 * broadcast manager. Nothing is watched until init runs: it registers one listener for the two
 * gatekeepers read by the fast-path and screen-on keepalive providers. A change to either sends
 * the same intent, which carries no values, so receivers must read the current state themselves.
 */
package com.facebook.push.mqtt;

import android.content.Intent;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.init.INeedInit;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.OnGatekeeperChangeListener;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

/**
 * From start, tells the MQTT push service that its configuration changed
 * ({@link #ACTION_MQTT_CONFIG_CHANGED}, a local broadcast) whenever one of its gatekeepers changes.
 */
public class MqttGateKeepersMonitor implements INeedInit {
  public static final String ACTION_MQTT_CONFIG_CHANGED =
      "com.facebook.mqtt.ACTION_MQTT_CONFIG_CHANGED";
  /**
   * Volatile so that the double-checked locking in getInstance never publishes a partly built
   * monitor.
   */
  private static volatile MqttGateKeepersMonitor instance;

  private final GatekeeperUtil gatekeeperUtil;
  private final FbBroadcastManager broadcastManager;

  MqttGateKeepersMonitor(GatekeeperUtil gatekeeperUtil, FbBroadcastManager broadcastManager) {
    this.gatekeeperUtil = gatekeeperUtil;
    this.broadcastManager = broadcastManager;
  }

  public static MqttGateKeepersMonitor getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttGateKeepersMonitor.class) {
        if (instance == null) {
          instance = new MqttGateKeepersMonitor(GatekeeperUtil.getInstance(injector),
              LocalFbBroadcastManager.getInstance(injector));
        }
      }
    }
    return instance;
  }

  @Override
  public void init() {
    // The names come from the providers' own GATEKEEPER constants, so the watched set always
    // matches the gatekeepers those providers read.
    gatekeeperUtil.addListenerForNames(
        ImmutableSet.of(Boolean_IsMqttPublishArriveFastPathEnabledGatekeeperAutoProvider.GATEKEEPER,
            TriState_MqttScreenOnKeepaliveGatekeeperGatekeeperAutoProvider.GATEKEEPER),
        new OnGatekeeperChangeListener() {
          @Override
          public void onGatekeeperChanged(GatekeeperUtil gatekeeperUtil, String gatekeeper) {
            // The intent has no extras, so receivers cannot tell which of the two gatekeepers
            // changed.
            broadcastManager.sendBroadcast(new Intent(ACTION_MQTT_CONFIG_CHANGED));
          }
        });
  }
}
