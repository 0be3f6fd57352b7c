/*
 * Cached data store listener that reloads the picker's collections when the store reports a
 * change. It is registered in onResume and removed in onPause.
 */
package com.facebook.moments.ui.photopicker;

import com.facebook.moments.data.CachedDataStoreListener;

class SyncPhotoPickerFragment$PhotoPickerOnDataLoadedListener implements CachedDataStoreListener {
  final SyncPhotoPickerFragment fragment;

  SyncPhotoPickerFragment$PhotoPickerOnDataLoadedListener(SyncPhotoPickerFragment syncPhotoPickerFragment) {
    this.fragment = syncPhotoPickerFragment;
  }

  @Override
  public final void onUpdate(CachedDataStoreListener.UpdateType updateType, int mutationSeq) {
    // Only local photo group updates trigger a reload; every other update type is ignored.
    if (updateType == CachedDataStoreListener.UpdateType.LOCAL_PHOTO_GROUPS) {
      this.fragment.loadPhotoCollections();
    }
  }
}
