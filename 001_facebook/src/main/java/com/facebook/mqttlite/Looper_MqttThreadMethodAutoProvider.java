package com.facebook.mqttlite;

import android.os.HandlerThread;
import android.os.Looper;

import com.facebook.inject.InjectorLike;

/**
 * Provides the looper of the one thread the MQTT push service and its client work on; the thread
 * is started the first time it is asked for (and again if it has ended).
 */
public final class Looper_MqttThreadMethodAutoProvider {
  private static HandlerThread thread;

  private Looper_MqttThreadMethodAutoProvider() {
  }

  public static synchronized Looper getInstance(InjectorLike injector) {
    // A thread that has ended is replaced; getLooper blocks until the newly started thread has
    // prepared its looper.
    if (thread == null || !thread.isAlive()) {
      thread = new HandlerThread("MqttThread");
      thread.start();
    }
    return thread.getLooper();
  }
}
