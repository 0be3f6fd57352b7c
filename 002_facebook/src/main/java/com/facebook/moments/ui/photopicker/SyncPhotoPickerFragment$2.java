/*
 * Handles the title bar's single action button, id 1, as built by the fragment's buildButtonSpecs.
 * In add mode it adds the selected photos to the fragment's folder and closes the picker. In sync
 * mode it passes the selection to the sync event listener and moves on to the sync picker screen.
 */
package com.facebook.moments.ui.photopicker;

import android.view.View;

import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.ui.syncpicker.SyncPickerFragment;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.collect.ImmutableList;

class SyncPhotoPickerFragment$2 extends FbTitleBar.OnToolbarButtonListener {
  final SyncPhotoPickerFragment fragment;

  SyncPhotoPickerFragment$2(SyncPhotoPickerFragment syncPhotoPickerFragment) {
    this.fragment = syncPhotoPickerFragment;
  }

  @Override
  public void onButtonClicked(View view, TitleBarButtonSpec titleBarButtonSpec) {
    // Only id 1 is acted on; any other button id is ignored, and so is report mode.
    if (titleBarButtonSpec.getId() == 1) {
      if (this.fragment.mode == SyncPhotoPickerFragment$Mode.ADD_PHOTOS) {
        // An empty list is passed when nothing is selected, so the call always gets a list.
        this.fragment.syncDataManager.addPhotosToFolder(
            this.fragment.photoSelectionController.hasSelection()
                ? this.fragment.photoSelectionController.getSelectedItems()
                : ImmutableList.of(),
            this.fragment.folderUuid,
            null,
            new SyncActionSource(null, SyncXPlatSyncInterface.PERMALINK_PICKER));
        this.fragment.popTransition();
      } else if (this.fragment.mode == SyncPhotoPickerFragment$Mode.SYNC_PHOTOS) {
        // With no listener there is nowhere to send the selection, so the picker just closes.
        if (this.fragment.syncEventListener == null) {
          this.fragment.popTransition();
          return;
        }
        this.fragment.syncEventListener.onPhotosUpdated(
            this.fragment.photoSelectionController.getSelectedItems());
        SyncPickerFragment.launchSyncPhotos(
            this.fragment.transitionManager,
            "SyncPhotoPickerFragment",
            this.fragment.syncEventListener,
            "photo_picker_flow");
      }
    }
  }
}
