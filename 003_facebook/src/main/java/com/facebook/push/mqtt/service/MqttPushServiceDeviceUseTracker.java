/*
 * Measures two things between startTracking and stopTracking on a since-boot monotonic clock: the
 * elapsed time and how much of it the screen was on. It then logs both as one analytics event.
 * While tracking, it is registered as a screen power listener; onPowerChanged opens an interval on
 * screen-on and adds it to the total on screen-off. Start, stop and the callback are synchronized
 * on the instance, so they never interleave.
 */
package com.facebook.push.mqtt.service;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.hardware.ScreenPowerState;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;

/**
 * While the push service runs, measures how long the device was in use (screen on); when tracking
 * stops, logs the running time and the time in use.
 */
public class MqttPushServiceDeviceUseTracker implements ScreenPowerState.PowerChangeListener {
  private static volatile MqttPushServiceDeviceUseTracker instance;

  private final ScreenPowerState screenPowerState;
  private final MonotonicClock clock;
  private final AnalyticsLogger analyticsLogger;
  private boolean tracking;
  private long trackingStartMs;
  /**
   * -1 means no screen-on interval is open; any value of 0 or more is the clock time the open
   * interval began.
   */
  private long screenOnSinceMs = -1;
  private long screenOnMs;

  MqttPushServiceDeviceUseTracker(ScreenPowerState screenPowerState, MonotonicClock clock,
      AnalyticsLogger analyticsLogger) {
    this.screenPowerState = screenPowerState;
    this.clock = clock;
    this.analyticsLogger = analyticsLogger;
  }

  public static MqttPushServiceDeviceUseTracker getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttPushServiceDeviceUseTracker.class) {
        if (instance == null) {
          instance = new MqttPushServiceDeviceUseTracker(ScreenPowerState.getInstance(injector),
              RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
              AnalyticsLoggerMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return instance;
  }

  public synchronized void startTracking() {
    if (tracking) {
      return;
    }
    tracking = true;
    trackingStartMs = clock.now();
    // Reset for each session so totals from an earlier start/stop pair are not carried over.
    screenOnSinceMs = -1;
    screenOnMs = 0;
    screenPowerState.registerListener(this);
  }

  public synchronized void stopTracking() {
    if (!tracking) {
      return;
    }
    screenPowerState.unregisterListener(this);
    // A simulated screen-off closes any open interval before reporting; e.g. screen on at 1000 and
    // stop at 4000 adds 3000 to screenOnMs.
    onPowerChanged(false);
    tracking = false;
    analyticsLogger.reportEvent(new HoneyClientEvent("mqtt_device_use")
        .addParameter("running_ms", clock.now() - trackingStartMs)
        .addParameter("screen_on_ms", screenOnMs));
  }

  @Override
  public synchronized void onPowerChanged(boolean screenOn) {
    // A repeated on or off is ignored, so duplicate events neither restart an interval nor count
    // it twice.
    if (screenOn && screenOnSinceMs < 0) {
      screenOnSinceMs = clock.now();
    } else if (!screenOn && screenOnSinceMs >= 0) {
      screenOnMs += clock.now() - screenOnSinceMs;
      screenOnSinceMs = -1;
    }
  }
}
