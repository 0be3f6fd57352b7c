/*
 * Background task that loadPhotoCollections submits to the default executor. It picks which photo
 * collections to show from the fragment's mode and returns them as the future's value.
 */
package com.facebook.moments.ui.photopicker;

import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.Callable;

class SyncPhotoPickerFragment$5 implements Callable {
  final SyncPhotoPickerFragment fragment;

  SyncPhotoPickerFragment$5(SyncPhotoPickerFragment syncPhotoPickerFragment) {
    this.fragment = syncPhotoPickerFragment;
  }

  @Override
  public Object call() {
    return loadCollections();
  }

  private ImmutableList<SyncXPlatPhotoCollection> loadCollections() {
    ImmutableList<SyncXPlatPhotoCollection> collections;
    // Sync mode lists the device's local photo groups from the cached store.
    if (this.fragment.mode == SyncPhotoPickerFragment$Mode.SYNC_PHOTOS) {
      collections = this.fragment.cachedDataStore.getLocalPhotoGroups();
    } else if (this.fragment.mode == SyncPhotoPickerFragment$Mode.ADD_PHOTOS
        && this.fragment.folderUuid != null) {
      // Add mode lists the picker groups for the target folder.
      collections = this.fragment.syncDataManager.photoPickerGroupsForFolder(this.fragment.folderUuid);
    } else {
      // Add mode without a folder UUID also lands here and, not being report mode, throws; the
      // future then fails, so the failure callback hides the spinner and logs.
      if (this.fragment.mode != SyncPhotoPickerFragment$Mode.REPORT_PHOTOS) {
        throw new IllegalStateException("Unsupported mode");
      }
      // Report mode shows a single collection of the cloud photos, since a report names the
      // photo's object UUID.
      collections = ImmutableList.of(this.fragment.cachedDataStore.getCloudPhotos());
    }
    return collections;
  }
}
