/*
 * Remembers the last foreground flag and forwards it to MqttForegroundStateSender only when it
 * changes. One shared instance holds the flag.
 */
package com.facebook.push.mqtt.service;

import com.facebook.inject.InjectorLike;
import com.facebook.push.mqtt.foreground.MqttForegroundStateSender;

/** Tracks whether the app bound to the push service is in the foreground and tells the server. */
public class ServiceAppForegroundStateTracker {
  private static volatile ServiceAppForegroundStateTracker instance;

  private final MqttForegroundStateSender foregroundStateSender;
  /**
   * Starts false, so a first setAppForeground(false) sends nothing, while a first true is sent.
   */
  private boolean appForeground;

  ServiceAppForegroundStateTracker(MqttForegroundStateSender foregroundStateSender) {
    this.foregroundStateSender = foregroundStateSender;
  }

  public static ServiceAppForegroundStateTracker getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ServiceAppForegroundStateTracker.class) {
        if (instance == null) {
          instance = new ServiceAppForegroundStateTracker(
              MqttForegroundStateSender.getInstance(injector));
        }
      }
    }
    return instance;
  }

  public void setAppForeground(boolean foreground) {
    // Repeated values are filtered; e.g. true, true, false sends true, then false.
    if (foreground != appForeground) {
      appForeground = foreground;
      foregroundStateSender.setAppForeground(foreground);
    }
  }
}
