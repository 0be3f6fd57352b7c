package com.facebook.moments.model.xplat;

/**
 * Whether the app may read the device's photos.
 */
public enum SyncXPlatPhotosPermissionStatus {
  /**
   * This is the only constant; no value here stands for a refused permission.
   */
  PhotosPermissionStatusGranted,
}
