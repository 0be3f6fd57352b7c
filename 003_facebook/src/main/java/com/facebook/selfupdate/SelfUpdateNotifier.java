/*
 * Posts a notification whose tap opens the system package installer on a given APK URI, with a
 * title supplied by the caller. On API 26 and later it first registers the channel the
 * notification must belong to; older versions build it without one. A fixed notification id means
 * a later call replaces the earlier notification rather than adding a second.
 */
package com.facebook.selfupdate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.facebook.inject.InjectorLike;

/** Tells the user, in a notification, that a downloaded update is ready to install. */
public class SelfUpdateNotifier {
  static final String CHANNEL_ID = "self_update";
  /**
   * One fixed id, so notify() on a later call updates the notification already shown.
   */
  static final int NOTIFICATION_ID = 0x5e1f;
  private final Context context;

  SelfUpdateNotifier(Context context) {
    this.context = context;
  }

  public static SelfUpdateNotifier getInstance(InjectorLike injector) {
    return new SelfUpdateNotifier(injector.getApplicationInjector().getInstance(Context.class));
  }

  /** Shows the notification; tapping it opens the package installer on the update. */
  public void notifyUpdateReady(Uri apk, CharSequence title) {
    NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // NEW_TASK is needed because the activity starts from a notification, outside any task. The
    // read grant lets the installer open a content URI it has no access of its own to.
    Intent install = new Intent(Intent.ACTION_VIEW)
        .setDataAndType(apk, "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    Notification.Builder builder;
    if (Build.VERSION.SDK_INT >= 26) {
      // Registering the same channel id on a later call does not create a second channel.
      manager.createNotificationChannel(
          new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
      // On API 26 and later a notification without a channel is not shown, so the builder is tied
      // to CHANNEL_ID.
      builder = new Notification.Builder(context, CHANNEL_ID);
    } else {
      builder = new Notification.Builder(context);
    }
    // Auto-cancel removes the notification once tapped. FLAG_IMMUTABLE keeps the install intent
    // from being altered by whoever fires the PendingIntent.
    manager.notify(NOTIFICATION_ID, builder
        .setSmallIcon(context.getApplicationInfo().icon)
        .setContentTitle(title)
        .setAutoCancel(true)
        .setContentIntent(PendingIntent.getActivity(
            context, 0, install, PendingIntent.FLAG_IMMUTABLE))
        .build());
  }
}
