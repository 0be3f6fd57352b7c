/*
 * A lazily created singleton whose init registers one local-broadcast receiver for arrived
 * publishes. Intents without the fast-path flag go to the shared MqttPushHandlerHelper. init is
 * synchronized, and the stored receiver makes a second call a no-op.
 */
package com.facebook.push.mqtt.receiver;

import android.content.Context;
import android.content.Intent;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.init.INeedInit;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.inject.InjectorLike;
import com.facebook.push.mqtt.external.PushStateBroadcaster;

/**
 * At start, registers for the local broadcast of each arrived publish and gives the ones the push
 * service has not handed to the push handlers already (not on the fast path) to them.
 */
public class LocalMqttBroadcastReceiver implements INeedInit {
  private static volatile LocalMqttBroadcastReceiver instance;

  private final FbBroadcastManager broadcastManager;
  private final MqttPushHandlerHelper pushHandlerHelper;
  /**
   * Null until init runs; once set, it marks the receiver as built and registered.
   */
  private FbBroadcastManager.SelfRegistrableReceiver receiver;

  LocalMqttBroadcastReceiver(FbBroadcastManager broadcastManager,
      MqttPushHandlerHelper pushHandlerHelper) {
    this.broadcastManager = broadcastManager;
    this.pushHandlerHelper = pushHandlerHelper;
  }

  public static LocalMqttBroadcastReceiver getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (LocalMqttBroadcastReceiver.class) {
        if (instance == null) {
          instance = new LocalMqttBroadcastReceiver(LocalFbBroadcastManager.getInstance(injector),
              MqttPushHandlerHelper.getInstance(injector));
        }
      }
    }
    return instance;
  }

  @Override
  public synchronized void init() {
    // Returning early keeps a repeated init from registering a second receiver, which would hand
    // each publish to the handlers twice.
    if (receiver != null) {
      return;
    }
    receiver = broadcastManager.newReceiverBuilder()
        .addActionReceiver(PushStateBroadcaster.ACTION_MQTT_PUBLISH_ARRIVED, new ActionReceiver() {
          @Override
          public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
            // A missing extra defaults to false, so such an intent is handled here.
            if (!intent.getBooleanExtra(PushStateBroadcaster.EXTRA_FAST_PATH, false)) {
              // Key 0 is never used for these intents, since the helper ends a marker only for
              // fast-path ones.
              pushHandlerHelper.handlePublish(intent, 0);
            }
          }
        })
        .build();
    // build only assembles the receiver; nothing arrives until register attaches it.
    receiver.register();
  }
}
