/*
 * Four notification types; the model factories build PhotoAddedToFolderNotification.
 */
package com.facebook.moments.model.xplat;

public enum SyncXPlatNotificationType {
  PhotoFavoriteNotification,
  PhotoMessageNotification,
  UserAddedToFolderNotification,
  PhotoAddedToFolderNotification,
}
