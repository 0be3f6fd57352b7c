package com.facebook.moments.ui.photopicker;

import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;

/**
 * Decides which photos the picker's rows show.
 */
public interface SyncPhotoPickerRowProcessor$Filter {
  /**
   * Returns true to keep the photo in the picker's rows.
   */
  boolean accept(SyncXPlatPhoto photo);
}
