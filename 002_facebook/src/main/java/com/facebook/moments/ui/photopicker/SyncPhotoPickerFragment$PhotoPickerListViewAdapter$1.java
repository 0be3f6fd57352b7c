/*
 * Row filter the adapter uses when the folder menu is on; for each photo it decides whether the
 * photo belongs to the folder chosen in the popup.
 */
package com.facebook.moments.ui.photopicker;

import com.facebook.common.util.StringUtil;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.base.Objects;

class SyncPhotoPickerFragment$PhotoPickerListViewAdapter$1 implements SyncPhotoPickerRowProcessor$Filter {
  final SyncPhotoPickerFragment$PhotoPickerListViewAdapter adapter;

  SyncPhotoPickerFragment$PhotoPickerListViewAdapter$1(SyncPhotoPickerFragment$PhotoPickerListViewAdapter photoPickerListViewAdapter) {
    this.adapter = photoPickerListViewAdapter;
  }

  @Override
  public final boolean accept(SyncXPlatPhoto syncXPlatPhoto) {
    // Every photo passes when no folder is chosen or the all-photos entry is chosen. Otherwise the
    // photo's bucket name must equal the folder name, compared null-safely.
    return StringUtil.isEmpty(this.adapter.fragment.selectedFolder)
        || this.adapter.fragment.allPhotosFolderName.equals(this.adapter.fragment.selectedFolder)
        || Objects.equal(
            this.adapter.fragment.localAssetsScanner.getBucketName(syncXPlatPhoto),
            this.adapter.fragment.selectedFolder);
  }
}
