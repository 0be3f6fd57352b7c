package com.facebook.push.mqtt.receiver;

import android.content.Intent;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.push.mqtt.external.MqttPushHandler;
import com.facebook.push.mqtt.external.PublishedPayloadDescriptor;
import com.facebook.push.mqtt.external.PushStateBroadcaster;
import com.facebook.push.mqtt.external.STATICDI_MULTIBIND_PROVIDER$MqttPushHandler;
import com.facebook.push.mqtt.service.MqttPushWakeLockHolder;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.RealQuickPerformanceLogger;

import java.util.Set;

/**
 * Gives an arrived publish (an ACTION_MQTT_PUBLISH_ARRIVED intent) to each of the app's push
 * handlers. A publish on the fast path comes with the push wake lock held and its marker started:
 * both end here.
 */
public class MqttPushHandlerHelper {
  static final int PUBLISH_ARRIVED_MARKER = 5832710;
  private static final Class<?> TAG = MqttPushHandlerHelper.class;
  private static volatile MqttPushHandlerHelper instance;

  private final InjectorLike injector;
  private final MqttPushWakeLockHolder wakeLockHolder;
  private final QuickPerformanceLogger quickPerformanceLogger;
  private Set<MqttPushHandler> handlers;

  MqttPushHandlerHelper(InjectorLike injector, MqttPushWakeLockHolder wakeLockHolder,
      QuickPerformanceLogger quickPerformanceLogger) {
    this.injector = injector;
    this.wakeLockHolder = wakeLockHolder;
    this.quickPerformanceLogger = quickPerformanceLogger;
  }

  public static MqttPushHandlerHelper getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttPushHandlerHelper.class) {
        if (instance == null) {
          instance = new MqttPushHandlerHelper(injector.getApplicationInjector(),
              MqttPushWakeLockHolder.getInstance(injector),
              RealQuickPerformanceLogger.getInstance(injector));
        }
      }
    }
    return instance;
  }

  /** The handlers are built when the first publish arrives. */
  private synchronized Set<MqttPushHandler> handlers() {
    if (handlers == null) {
      handlers = STATICDI_MULTIBIND_PROVIDER$MqttPushHandler.getSet(injector);
    }
    return handlers;
  }

  public void handlePublish(Intent intent, int markerInstanceKey) {
    boolean fastPath = intent.getBooleanExtra(PushStateBroadcaster.EXTRA_FAST_PATH, false);
    try {
      PublishedPayloadDescriptor descriptor = PublishedPayloadDescriptor.fromBundle(intent.getExtras());
      for (MqttPushHandler handler : handlers()) {
        try {
          handler.onMessage(descriptor.getTopic(), descriptor.getPayload());
        } catch (RuntimeException e) {
          BLog.error(TAG, e, "Push handler failed on " + descriptor.getTopic());
        }
      }
    } finally {
      if (fastPath) {
        quickPerformanceLogger.markerEnd(PUBLISH_ARRIVED_MARKER, markerInstanceKey, (short) 2);
        wakeLockHolder.wakeLock.release();
      }
    }
  }
}
