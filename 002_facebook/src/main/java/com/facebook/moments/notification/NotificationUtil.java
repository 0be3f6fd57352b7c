package com.facebook.moments.notification;

import android.content.Intent;

/** Reads what a notification put in the intent that opens the app. */
public final class NotificationUtil {
  /** The extra holding the server's notification uuid. */
  public static final String UUID_KEY = "push_notification_uuid_key";
  /** The extra holding the notification's kind, as its ordinal. */
  public static final String TYPE_KEY = "push_notification_type_key";

  private NotificationUtil() {
  }

  /** The kind of notification the intent came from; NONE when it came from none. */
  public static NotificationConstants.NotificationType getNotificationType(Intent intent) {
    int ordinal = intent.getIntExtra(TYPE_KEY, -1);
    NotificationConstants.NotificationType[] types =
        NotificationConstants.NotificationType.values();
    return ordinal >= 0 && ordinal < types.length
        ? types[ordinal]
        : NotificationConstants.NotificationType.NONE;
  }
}
