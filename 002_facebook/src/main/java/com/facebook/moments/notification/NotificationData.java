package com.facebook.moments.notification;

/** A notification to show in the system tray, and what it was made from. */
public class NotificationData {
  public final int id;
  /** The server's notification it shows; null for a local one. */
  public final String uuid;
  public final String message;
  public final int soundId;
  public final boolean vibrate;
  public final NotificationConstants.NotificationType type;

  /**
   * Fields are set only here. The whole object goes to the bitmap callback, so it cannot change
   * while its image loads.
   */
  public NotificationData(int id, String uuid, String message, int soundId, boolean vibrate,
      NotificationConstants.NotificationType type) {
    this.id = id;
    this.uuid = uuid;
    this.message = message;
    this.soundId = soundId;
    this.vibrate = vibrate;
    this.type = type;
  }
}
