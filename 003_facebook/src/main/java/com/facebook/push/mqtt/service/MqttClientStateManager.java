/*
 * Counts this app's started-but-not-stopped activities through application lifecycle callbacks and
 * turns the count's moves between zero and one into foreground and background reports. init must
 * run before anything is counted; getInstance only builds the single instance. Each report is
 * posted to the MQTT thread handler, so the foreground tracker is updated on that thread rather
 * than on the thread delivering lifecycle callbacks.
 */
package com.facebook.push.mqtt.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;
import com.facebook.mqttlite.Handler_MqttThreadMethodAutoProvider;

/**
 * From start, follows whether the app is in the foreground (an activity of it started and not
 * stopped) and tells the push service, which runs in this process, on the MQTT thread.
 */
public class MqttClientStateManager implements INeedInit {
  /**
   * Volatile so the double-checked locking in getInstance never hands out a partly built instance.
   */
  private static volatile MqttClientStateManager instance;

  private final Application application;
  private final Handler mqttThreadHandler;
  private final ServiceAppForegroundStateTracker foregroundStateTracker;
  /**
   * Activities started and not yet stopped since init; touched only from the lifecycle callbacks.
   */
  private int startedActivities;

  MqttClientStateManager(Application application, Handler mqttThreadHandler,
      ServiceAppForegroundStateTracker foregroundStateTracker) {
    this.application = application;
    this.mqttThreadHandler = mqttThreadHandler;
    this.foregroundStateTracker = foregroundStateTracker;
  }

  public static MqttClientStateManager getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttClientStateManager.class) {
        if (instance == null) {
          // The injector's Context is turned into its application context and cast, since
          // lifecycle callbacks can only be registered on the Application.
          instance = new MqttClientStateManager((Application) injector.getApplicationInjector()
              .getInstance(Context.class).getApplicationContext(),
              Handler_MqttThreadMethodAutoProvider.getInstance(injector),
              ServiceAppForegroundStateTracker.getInstance(injector));
        }
      }
    }
    return instance;
  }

  @Override
  public void init() {
    // Only activities started after this registration are counted.
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count, so only the 0 to 1 step reports foreground: A
        // starts (0 to 1, report), B starts (1 to 2, none).
        if (startedActivities++ == 0) {
          setAppForeground(true);
        }
      }

      @Override
      public void onActivityStopped(Activity activity) {
        // Pre-decrement compares the new count, so only the 1 to 0 step reports background: A
        // stops (2 to 1, none), B stops (1 to 0, report).
        if (--startedActivities == 0) {
          setAppForeground(false);
        }
      }

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }

      @Override
      public void onActivityResumed(Activity activity) {
      }

      @Override
      public void onActivityPaused(Activity activity) {
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
      }
    });
  }

  private void setAppForeground(final boolean foreground) {
    // Posting keeps the tracker's updates on the MQTT thread and in the same order as the
    // lifecycle events.
    mqttThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        foregroundStateTracker.setAppForeground(foreground);
      }
    });
  }
}
