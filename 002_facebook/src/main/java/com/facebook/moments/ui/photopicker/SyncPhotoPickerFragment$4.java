/*
 * Receives the bucket names requested in setupTitleBar and passes them, together with the
 * fragment's popup menu, to populateFolderMenu, which builds the folder list.
 */
package com.facebook.moments.ui.photopicker;

import com.facebook.moments.media.DirectoryInfoHelper;

import java.util.List;

class SyncPhotoPickerFragment$4 implements DirectoryInfoHelper.Callback {
  final SyncPhotoPickerFragment fragment;

  SyncPhotoPickerFragment$4(SyncPhotoPickerFragment syncPhotoPickerFragment) {
    this.fragment = syncPhotoPickerFragment;
  }

  @Override
  public final void onBucketNamesLoaded(List<String> list) {
    this.fragment.populateFolderMenu(this.fragment.popupMenu, list);
  }
}
