/*
 * Reacts to taps in photo rows. A tap on a photo's selection mark keeps the group header's checked
 * state in step with the group's photos. A tap on the photo itself opens the report screen in
 * report mode and the gallery in every other mode.
 */
package com.facebook.moments.ui.photopicker;

import android.view.View;

import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.base.DefaultSyncPhotoThumbnailViewActionListener;
import com.facebook.moments.ui.gallery.SyncGalleryFragment;
import com.facebook.moments.ui.listview.SyncPhotoRowElement;
import com.facebook.moments.ui.settings.ReportPhotoFragment;

import java.util.Iterator;

class SyncPhotoPickerFragment$PhotoActionListener extends DefaultSyncPhotoThumbnailViewActionListener {
  final SyncPhotoPickerFragment fragment;

  SyncPhotoPickerFragment$PhotoActionListener(SyncPhotoPickerFragment syncPhotoPickerFragment) {
    this.fragment = syncPhotoPickerFragment;
  }

  @Override
  public final void onSelectionMarkClick(SyncPhotoRowElement syncPhotoRowElement) {
    SyncXPlatPhoto photo = syncPhotoRowElement.getPhoto();
    if (syncPhotoRowElement != null && syncPhotoRowElement.getPhoto() != null) {
      // A photo that is now deselected unchecks its group header at once.
      if (!this.fragment.photoSelectionController.isSelected(photo)) {
        this.fragment.headerSelectionController.setSelected(syncPhotoRowElement.getPhotoGroup(), false);
      }
      if (syncPhotoRowElement.getPhotoGroup() != null) {
        Iterator it = syncPhotoRowElement.getPhotoGroup().getPhotos().iterator();
        boolean allSelected;
        // Scans the group until the first unselected photo, and an empty group counts as all
        // selected. Example: photos A, B and C with B unselected stop at B and give false.
        while (true) {
          if (!it.hasNext()) {
            allSelected = true;
            break;
          } else if (!this.fragment.photoSelectionController.isSelected((SyncXPlatPhoto) it.next())) {
            allSelected = false;
            break;
          }
        }
        this.fragment.headerSelectionController.setSelected(syncPhotoRowElement.getPhotoGroup(), allSelected);
      }
    }
  }

  @Override
  public final void onPhotoClick(SyncPhotoRowElement syncPhotoRowElement, View view) {
    SyncXPlatPhoto photo = syncPhotoRowElement.getPhoto();
    // Report mode opens the report screen for the tapped photo and skips the gallery.
    if (this.fragment.mode == SyncPhotoPickerFragment$Mode.REPORT_PHOTOS) {
      ReportPhotoFragment.showWithPhoto(this.fragment.transitionManager, "SyncPhotoPickerFragment", photo);
      return;
    }
    // The gallery browses the tapped photo's group starting at that photo, and it receives this
    // fragment as launcher and the picker's photo selection controller.
    SyncGalleryFragment.launchWithSelection(
        syncPhotoRowElement.getPhotoGroup().getPhotos(),
        null,
        photo,
        view,
        this.fragment.transitionManager,
        "SyncPhotoPickerFragment",
        this.fragment,
        true,
        this.fragment.photoSelectionController);
  }
}
