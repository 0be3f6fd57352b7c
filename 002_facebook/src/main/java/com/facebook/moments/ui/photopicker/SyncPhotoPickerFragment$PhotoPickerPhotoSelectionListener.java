/*
 * Watches the photo selection and rebuilds the title-bar buttons, whose enabled state and label
 * depend on whether anything is selected.
 */
package com.facebook.moments.ui.photopicker;

import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.base.SelectionController;

import java.util.Set;

class SyncPhotoPickerFragment$PhotoPickerPhotoSelectionListener implements SelectionController.Listener<SyncXPlatPhoto> {
  final SyncPhotoPickerFragment fragment;

  SyncPhotoPickerFragment$PhotoPickerPhotoSelectionListener(SyncPhotoPickerFragment syncPhotoPickerFragment) {
    this.fragment = syncPhotoPickerFragment;
  }

  @Override
  public final void onSelectionChanged(Set<SyncXPlatPhoto> set, int oldCount, int newCount) {
    // Only a change to or from an empty selection can alter the buttons, as with 0 to 1 or 2 to 0;
    // a change from 1 to 2 skips the refresh.
    if (oldCount == 0 || newCount == 0) {
      this.fragment.refreshButtons();
    }
  }
}
