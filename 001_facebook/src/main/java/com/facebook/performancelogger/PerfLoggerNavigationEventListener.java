package com.facebook.performancelogger;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.content.ActionReceiver;
import com.facebook.content.DynamicSecureBroadcastReceiver;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Tags the performance markers with where the user went: when the user leaves the app (the system
 * closes its dialogs, as on home or recents), markers are tagged USER_LEFT_APP, so a measurement
 * that spans the leave can be told apart.
 */
public class PerfLoggerNavigationEventListener {
  private static volatile PerfLoggerNavigationEventListener instance;
  private final PerformanceLogger performanceLogger;

  PerfLoggerNavigationEventListener(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }

  /** The listener, registered for the user leaving the app on its first use. */
  public static PerfLoggerNavigationEventListener getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (PerfLoggerNavigationEventListener.class) {
        if (instance == null) {
          // The receiver is registered before the instance is published, under the class lock, so
          // it is registered once per process.
          PerfLoggerNavigationEventListener listener =
              new PerfLoggerNavigationEventListener(DelegatingPerformanceLogger.getInstance(injector));
          // Registered on the application context, so the receiver stays for the process rather
          // than for one activity.
          Context context = injector.getApplicationInjector().getInstance(Context.class);
          context.registerReceiver(
              new DynamicSecureBroadcastReceiver(ImmutableMap.<String, ActionReceiver>of(
                  Intent.ACTION_CLOSE_SYSTEM_DIALOGS,
                  new PerfLoggerNavigationEventListener$1(listener))),
              new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
          instance = listener;
        }
      }
    }
    return instance;
  }

  public void onNavigationEvent(@Nullable String destination, AnalyticsTag tag,
      @Nullable Map<String, String> extras) {
    // Only the tag reaches the logger; destination and extras are dropped.
    performanceLogger.addTag(tag);
  }
}
