/*
 * Receives the collection-loading result on the UI executor. On success it hides the loading
 * spinner and hands the collections to the list adapter, which stores them and builds filtered
 * rows. On failure it only hides the spinner and logs the mode.
 */
package com.facebook.moments.ui.photopicker;

import com.facebook.debug.log.BLog;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class SyncPhotoPickerFragment$6 implements FutureCallback<ImmutableList<SyncXPlatPhotoCollection>> {
  final SyncPhotoPickerFragment fragment;

  SyncPhotoPickerFragment$6(SyncPhotoPickerFragment syncPhotoPickerFragment) {
    this.fragment = syncPhotoPickerFragment;
  }

  public void onSuccess(@Nullable ImmutableList<SyncXPlatPhotoCollection> result) {
    showCollections(result);
  }

  private void showCollections(@Nullable ImmutableList<SyncXPlatPhotoCollection> immutableList) {
    // Visibility 8 is View.GONE, so the spinner also stops taking layout space.
    this.fragment.loadingSpinner.setVisibility(8);
    this.fragment.listViewAdapter.updatePhotos(immutableList);
  }

  public void onFailure(Throwable th) {
    this.fragment.loadingSpinner.setVisibility(8);
    BLog.error(SyncPhotoPickerFragment.TAG, "Unable to load photos in Mode %s", new Object[]{this.fragment.mode});
  }
}
