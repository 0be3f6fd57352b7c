/*
 * Applies a header tap to every photo in that group. It reads whether the group is selected in the
 * header selection controller and sets all of the group's photos to that state in the photo
 * selection controller. A null group is ignored.
 */
package com.facebook.moments.ui.photopicker;

import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.ui.listview.SyncSelectablePhotosListHeaderView$ActionListener;

class SyncPhotoPickerFragment$HeaderActionListener implements SyncSelectablePhotosListHeaderView$ActionListener {
  final SyncPhotoPickerFragment fragment;

  SyncPhotoPickerFragment$HeaderActionListener(SyncPhotoPickerFragment syncPhotoPickerFragment) {
    this.fragment = syncPhotoPickerFragment;
  }

  @Override
  public final void onAction(SyncPhotoGroup photoGroup) {
    if (photoGroup != null) {
      boolean selected = this.fragment.headerSelectionController.isSelected(photoGroup);
      this.fragment.photoSelectionController.setAllSelected(photoGroup.getPhotos(), selected);
    }
  }
}
