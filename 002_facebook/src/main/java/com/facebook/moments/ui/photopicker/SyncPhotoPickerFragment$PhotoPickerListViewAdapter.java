/*
 * List adapter for the picker. updatePhotos stores the collections on the fragment and rebuilds
 * the rows through SyncPhotoPickerRowProcessor, and both load results and folder picks go through
 * it.
 */
package com.facebook.moments.ui.photopicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.ui.listview.SyncListViewAdapter;
import com.google.common.collect.ImmutableList;

class SyncPhotoPickerFragment$PhotoPickerListViewAdapter extends SyncListViewAdapter {
  final SyncPhotoPickerFragment fragment;

  public SyncPhotoPickerFragment$PhotoPickerListViewAdapter(SyncPhotoPickerFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup viewGroup) {
    return super.getView(position, convertView, viewGroup);
  }

  public final void updatePhotos(ImmutableList<SyncXPlatPhotoCollection> immutableList) {
    // Stored on the fragment so that a later folder pick can rebuild rows from it without
    // reloading.
    this.fragment.photoCollections = immutableList;
    // Outside report mode the rows are built with the folder filter; in report mode no filter is
    // used.
    if (this.fragment.hasFolderMenu()) {
      SyncPhotoPickerRowProcessor$Filter filter =
          new SyncPhotoPickerFragment$PhotoPickerListViewAdapter$1(this);
      this.setRows(SyncPhotoPickerRowProcessor.buildRows(this.fragment.photoCollections, true, filter));
    } else {
      this.setRows(SyncPhotoPickerRowProcessor.buildRows(this.fragment.photoCollections, false, null));
    }
  }
}
