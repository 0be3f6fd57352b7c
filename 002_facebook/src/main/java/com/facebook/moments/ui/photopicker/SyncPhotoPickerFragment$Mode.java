package com.facebook.moments.ui.photopicker;

/**
 * What the photo picker is opened for: adding photos to a moment, choosing photos to share, or
 * choosing a photo to report.
 */
public enum SyncPhotoPickerFragment$Mode {
  /**
   * Stored in arguments by ordinal, so keep this order stable.
   */
  ADD_PHOTOS,
  /**
   * Add new modes after the existing ones so stored ordinals keep their meaning.
   */
  SYNC_PHOTOS,
  REPORT_PHOTOS
}
