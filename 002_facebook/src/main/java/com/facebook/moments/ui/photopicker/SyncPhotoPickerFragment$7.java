/*
 * Handles a pick in the folder popup. The chosen title becomes selectedFolder and the dropdown
 * title. The adapter then rebuilds its rows from the collections already loaded, so the new folder
 * filter applies without another load.
 */
package com.facebook.moments.ui.photopicker;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class SyncPhotoPickerFragment$7 implements PopupMenu.OnMenuItemClickListener {
  final SyncPhotoPickerFragment fragment;

  SyncPhotoPickerFragment$7(SyncPhotoPickerFragment syncPhotoPickerFragment) {
    this.fragment = syncPhotoPickerFragment;
  }

  public final boolean onMenuItemClick(MenuItem menuItem) {
    this.fragment.selectedFolder = menuItem.getTitle().toString();
    this.fragment.dropdownTitleView.setTitle(this.fragment.selectedFolder);
    this.fragment.listViewAdapter.updatePhotos(this.fragment.photoCollections);
    return false;
  }
}
