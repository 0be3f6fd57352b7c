/*
 * Keeps one broadcaster, built on the first getInstance call around the local broadcast manager.
 * broadcastPublishArrived puts the publish's toBundle extras and the fast-path flag on an
 * ACTION_MQTT_PUBLISH_ARRIVED intent, so a receiver can rebuild the descriptor with fromBundle and
 * read the flag separately.
 */
package com.facebook.push.mqtt.external;

import android.content.Intent;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.inject.InjectorLike;

/**
 * Tells the app, by local broadcast, of each publish that arrived. "fast_path" says whether the
 * push handlers were already given it.
 */
public class PushStateBroadcaster {
  public static final String ACTION_MQTT_PUBLISH_ARRIVED =
      "com.facebook.push.mqtt.ACTION_MQTT_PUBLISH_ARRIVED";
  public static final String EXTRA_FAST_PATH = "fast_path";
  /**
   * Volatile so that the double-checked locking in getInstance never publishes a partly built
   * broadcaster.
   */
  private static volatile PushStateBroadcaster instance;

  private final FbBroadcastManager broadcastManager;

  PushStateBroadcaster(FbBroadcastManager broadcastManager) {
    this.broadcastManager = broadcastManager;
  }

  public static PushStateBroadcaster getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (PushStateBroadcaster.class) {
        if (instance == null) {
          instance = new PushStateBroadcaster(LocalFbBroadcastManager.getInstance(injector));
        }
      }
    }
    return instance;
  }

  public void broadcastPublishArrived(PublishedPayloadDescriptor descriptor, boolean fastPath) {
    // putExtras copies the descriptor's topic, payload and received_time entries into the intent.
    // The "fast_path" key differs from all three, so adding the flag overwrites none of them.
    broadcastManager.sendBroadcast(new Intent(ACTION_MQTT_PUBLISH_ARRIVED)
        .putExtras(descriptor.toBundle())
        .putExtra(EXTRA_FAST_PATH, fastPath));
  }
}
