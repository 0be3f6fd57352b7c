package com.facebook.push.mqtt.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.inject.FbInjector;

/**
 * Receives the publishes the MQTT push service sends this app's process by explicit broadcast
 * (ACTION_MQTT_PUBLISH_ARRIVED) and gives them to the app's push handlers.
 */
public class MqttReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    // The instance key is 0; the helper ends a marker and releases the wake lock only when
    // fast_path is true.
    MqttPushHandlerHelper.getInstance(FbInjector.get(context)).handlePublish(intent, 0);
  }
}
