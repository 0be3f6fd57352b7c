/*
 * Declares how a launcher hands over the photo wrappers for its gallery.
 */
package com.facebook.moments.ui.gallery;

import java.util.List;

public interface SyncGalleryLauncher {
  List<SyncGalleryPhotoWrapper> getPhotoWrappers();
}
