/*
 * Shows or removes one ongoing notification whose text is the name of the given ConnectionState.
 * Each update reads a boolean preference, off by default, and either cancels the notification or
 * posts it again under the same fixed id, so it is replaced and never stacks. One lazily built
 * instance holds the application context, the preferences and the system NotificationManager.
 */
package com.facebook.push.mqtt.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * For diagnosis: while the preference {@link #ENABLED_KEY} is on, an ongoing notification shows
 * the state of the MQTT connection.
 */
public class MqttDiagnosticNotification {
  public static final PrefKey ENABLED_KEY =
      SharedPrefKeys.ROOT.extend("mqtt/diagnostic_notification");
  private static final int NOTIFICATION_ID = 0x6d717474;
  private static final String CHANNEL_ID = "mqtt_diagnostics";
  /**
   * volatile so the double-checked getInstance hands other threads a fully built object.
   */
  private static volatile MqttDiagnosticNotification instance;

  private final Context context;
  private final FbSharedPreferences preferences;
  private final NotificationManager notificationManager;

  MqttDiagnosticNotification(Context context, FbSharedPreferences preferences) {
    this.context = context;
    this.preferences = preferences;
    this.notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  public static MqttDiagnosticNotification getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttDiagnosticNotification.class) {
        if (instance == null) {
          instance = new MqttDiagnosticNotification(
              injector.getApplicationInjector().getInstance(Context.class),
              FbSharedPreferencesImpl.getInstance(injector));
        }
      }
    }
    return instance;
  }

  public void update(ConnectionState state) {
    // The preference is read on every call, so turning it off takes effect at the next update,
    // which cancels any notification still shown.
    if (!preferences.getBoolean(ENABLED_KEY, false)) {
      notificationManager.cancel(NOTIFICATION_ID);
      return;
    }
    Notification.Builder builder;
    // From API 26 a notification needs a channel; creating a channel that already exists with the
    // same id does not add a second one, so doing it on each update is enough.
    if (Build.VERSION.SDK_INT >= 26) {
      notificationManager.createNotificationChannel(new NotificationChannel(
          CHANNEL_ID, "MQTT", NotificationManager.IMPORTANCE_MIN));
      builder = new Notification.Builder(context, CHANNEL_ID);
    } else {
      builder = new Notification.Builder(context);
    }
    // Reusing NOTIFICATION_ID replaces the earlier notification with the new state, and setOngoing
    // keeps the user from swiping it away.
    notificationManager.notify(NOTIFICATION_ID, builder
        .setSmallIcon(android.R.drawable.stat_notify_sync)
        .setContentTitle("MQTT")
        .setContentText(state.name())
        .setOngoing(true)
        .build());
  }
}
