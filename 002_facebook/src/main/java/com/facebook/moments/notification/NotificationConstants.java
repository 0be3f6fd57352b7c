package com.facebook.moments.notification;

/** What the app's notifications are. */
public final class NotificationConstants {
  /** The lowest of the ids of the app's local notifications. */
  public static final int BASE_NOTIFICATION_ID = 20000;
  /** The id of the one "photo grouping finished" notification. */
  public static final int PHOTO_GROUPING_FINISHED_NOTIFICATION_ID = BASE_NOTIFICATION_ID + 2;

  private NotificationConstants() {
  }

  /**
   * The kinds of notification. A notification's intent carries its kind as the ordinal, so the
   * order is part of that format; NONE stands for an intent that came from no notification.
   */
  public enum NotificationType {
    /**
     * Intents carry the kind as its ordinal, so reordering changes what an already-sent intent
     * decodes to. New kinds belong at the end.
     */
    FACE_DETECT_NOTIFICATION,
    FACE_REC_NOTIFICATION,
    PHOTO_GROUPING_FINISHED,
    MOMENTS_PHOTO_FAVORITE,
    MOMENTS_PHOTO_SYNC,
    MOMENTS_PHOTO_COMMENT,
    MOMENTS_USER_ADD,
    OTHER_REMOTE_NOTIFICATION,
    NONE
  }
}
