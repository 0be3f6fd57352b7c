/*
 * Selection controller for photos that keys each photo by its object UUID, so two photo objects
 * sharing a UUID count as one selected entry.
 */
package com.facebook.moments.ui.base;

import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;

public class PhotoSelectionController extends SelectionController<String, SyncXPlatPhoto> {
  @Override
  public final String getKey(SyncXPlatPhoto photo) {
    return getPhotoUuid(photo);
  }

  private static String getPhotoUuid(SyncXPlatPhoto photo) {
    return photo.getObjectUUID();
  }
}
