/*
 * Caches one handler for the MQTT looper and builds a new one whenever the looper provider returns
 * a different looper, as after it restarts an ended thread.
 */
package com.facebook.mqttlite;

import android.os.Handler;
import android.os.Looper;

import com.facebook.inject.InjectorLike;

/** Provides a handler on the MQTT thread (Looper_MqttThreadMethodAutoProvider). */
public final class Handler_MqttThreadMethodAutoProvider {
  private static Handler handler;

  private Handler_MqttThreadMethodAutoProvider() {
  }

  public static synchronized Handler getInstance(InjectorLike injector) {
    Looper looper = Looper_MqttThreadMethodAutoProvider.getInstance(injector);
    if (handler == null || handler.getLooper() != looper) {
      handler = new Handler(looper);
    }
    return handler;
  }
}
