package com.facebook.moments.model.xplat;

/**
 * The notifications the app shows by itself.
 */
public enum SyncXPlatLocalNotifType {
  /**
   * FACE_DETECT and FACE_REC share names with suggestion types, but the two enums differ.
   */
  PHOTO_GROUPING_FINISHED,
  FACE_DETECT,
  FACE_REC,
}
