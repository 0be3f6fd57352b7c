package com.facebook.moments.notification;

import android.content.Intent;

import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;

import java.util.List;

import javax.annotation.Nullable;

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
    // -1 stands for a missing extra. With the 9 kinds, -1, 9 or any other out-of-range value gives
    // NONE instead of throwing.
    int ordinal = intent.getIntExtra(TYPE_KEY, -1);
    NotificationConstants.NotificationType[] types =
        NotificationConstants.NotificationType.values();
    return ordinal >= 0 && ordinal < types.length
        ? types[ordinal]
        : NotificationConstants.NotificationType.NONE;
  }

  /** The server's uuid of the notification the intent came from, or null. */
  @Nullable
  public static String getNotificationId(Intent intent) {
    return intent.getStringExtra(UUID_KEY);
  }

  /** Takes the notification out of the intent, so it is handled once. */
  public static void clearNotification(Intent intent) {
    // Removes both extras, so later reads of this same intent give NONE and null.
    intent.removeExtra(UUID_KEY);
    intent.removeExtra(TYPE_KEY);
  }

  /** The cloud object a pushed notification is about, which names it in the store. */
  @Nullable
  public static String getUuid(MomentsSystemTrayNotification trayNotification) {
    return trayNotification.mUuid;
  }

  /** The notification about the cloud object with the given uuid, or null. */
  @Nullable
  public static SyncXPlatNotification findNotificationByUuid(
      @Nullable String uuid, @Nullable List<SyncXPlatNotification> notifications) {
    // Without a uuid or a list there is nothing to match.
    if (uuid == null || notifications == null) {
      return null;
    }
    for (SyncXPlatNotification notification : notifications) {
      // A notification can name several cloud objects, and a match on any of them counts. The
      // first match in list order is returned.
      if (notification.getCloudObjectUUIDs() != null
          && notification.getCloudObjectUUIDs().contains(uuid)) {
        return notification;
      }
    }
    return null;
  }

  /** Whether the user (an id, with or without its prefix) is among the notification's senders. */
  public static boolean isFromUser(SyncXPlatNotification notification, @Nullable String userId) {
    if (userId == null || notification.getSenders() == null) {
      return false;
    }
    // The id is compared in the form addFbPrefix returns, against each sender's uuid.
    String uuid = SyncModelUtils.addFbPrefix(userId);
    for (SyncXPlatUser sender : notification.getSenders()) {
      if (uuid.equals(sender.getUuid())) {
        return true;
      }
    }
    return false;
  }

  /** Whether the notification counts as read on this device: it tells of the user's own doing. */
  public static boolean isReadLocally(SyncXPlatNotification notification, @Nullable String userId) {
    // Only the sender check decides this; nothing else here marks a notification read.
    return isFromUser(notification, userId);
  }

  /** The store's notification with the uuid; null when the store has none yet. */
  @Nullable
  public static SyncXPlatNotification findNotification(
      @Nullable String uuid, @Nullable List<SyncXPlatNotification> notifications) {
    // Unlike findNotificationByUuid, this matches the notification's own id, not the cloud objects
    // it names.
    if (uuid == null || notifications == null) {
      return null;
    }
    for (SyncXPlatNotification notification : notifications) {
      if (uuid.equals(notification.getNotificationId())) {
        return notification;
      }
    }
    return null;
  }
}
