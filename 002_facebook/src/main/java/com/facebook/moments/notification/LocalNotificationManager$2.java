package com.facebook.moments.notification;

import android.graphics.Bitmap;

import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

/** Shows a push's notification once its photo's bitmap is loaded, or without it when that fails. */
class LocalNotificationManager$2 implements FutureCallback<Bitmap> {
  final LocalNotificationManager manager;
  final NotificationData notification;

  LocalNotificationManager$2(LocalNotificationManager manager, NotificationData notification) {
    this.manager = manager;
    this.notification = notification;
  }

  @Override
  public void onSuccess(@Nullable Bitmap bitmap) {
    // On success the bitmap may still be null, and it is passed on as it is.
    manager.showNotification(notification, bitmap);
  }

  @Override
  public void onFailure(Throwable throwable) {
    // A failed load still shows the notification, with null meaning no picture, so the push is not
    // lost with its image.
    manager.showNotification(notification, null);
  }
}
