package com.facebook.push.mqtt.service;

import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

/**
 * Records the push service's lifecycle events (created, started, stopped...) in the log, each
 * with its time and the service instance.
 */
public class MqttPushServiceLifecycleFlightRecorder {
  private static final String TAG = "MqttPushService";
  private static volatile MqttPushServiceLifecycleFlightRecorder instance;

  private final MonotonicClock clock;

  MqttPushServiceLifecycleFlightRecorder(MonotonicClock clock) {
    this.clock = clock;
  }

  public static MqttPushServiceLifecycleFlightRecorder getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttPushServiceLifecycleFlightRecorder.class) {
        if (instance == null) {
          instance = new MqttPushServiceLifecycleFlightRecorder(
              RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return instance;
  }

  public void recordEvent(Object service, String event) {
    // The service prints through toString, which tells instances apart.
    BLog.log(TAG, clock.now() + " " + service + ": " + event);
  }

  /** The peer manager was started again without a stop in between. */
  public void recordMultipleStarts() {
    BLog.warn(TAG, clock.now() + " peer manager started more than once");
  }
}
