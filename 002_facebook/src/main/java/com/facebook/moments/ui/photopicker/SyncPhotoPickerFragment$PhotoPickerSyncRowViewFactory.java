/*
 * Creates the views the list adapter uses for group headers and photo rows, wiring each to the
 * fragment's shared selection controllers and action listeners. The wiring depends on the
 * fragment's mode, which onFragmentCreate sets before the adapter exists. In report mode rows get
 * no selection controller.
 */
package com.facebook.moments.ui.photopicker;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.moments.ui.listview.SyncPhotoRowView;
import com.facebook.moments.ui.listview.SyncRowViewFactory;

class SyncPhotoPickerFragment$PhotoPickerSyncRowViewFactory implements SyncRowViewFactory {
  final SyncPhotoPickerFragment fragment;

  SyncPhotoPickerFragment$PhotoPickerSyncRowViewFactory(SyncPhotoPickerFragment syncPhotoPickerFragment) {
    this.fragment = syncPhotoPickerFragment;
  }

  @Override
  public final View createHeaderView(Context context) {
    SyncPhotoPickerHeaderView syncPhotoPickerHeaderView = new SyncPhotoPickerHeaderView(context);
    // Headers drive whole-group selection through the header action listener, and are selectable
    // in every mode except report mode, where photo rows are not selectable either.
    syncPhotoPickerHeaderView.setIsSelectable(this.fragment.mode != SyncPhotoPickerFragment$Mode.REPORT_PHOTOS);
    syncPhotoPickerHeaderView.setSelectionController(this.fragment.headerSelectionController);
    syncPhotoPickerHeaderView.setActionListener(this.fragment.headerActionListener);
    return syncPhotoPickerHeaderView;
  }

  @Override
  public final View createPhotoRowView(Context context) {
    SyncPhotoRowView syncPhotoRowView = new SyncPhotoRowView(context);
    // Each row is built with four thumbnail slots.
    syncPhotoRowView.createPhotoViews(4);
    syncPhotoRowView.setBackgroundColor(this.fragment.getResources().getColor(R.color.sync_photo_picker_row_background));
    // In report mode no selection controller is attached, so photo taps only reach the action
    // listener, which opens the report screen.
    if (this.fragment.mode != SyncPhotoPickerFragment$Mode.REPORT_PHOTOS) {
      syncPhotoRowView.setIsSelectable(true);
      syncPhotoRowView.setSelectionController(this.fragment.photoSelectionController);
    } else {
      syncPhotoRowView.setIsSelectable(false);
    }
    // The action listener is attached in every mode, because it handles both selection-mark taps
    // and photo taps.
    syncPhotoRowView.setActionListener(this.fragment.photoActionListener);
    return syncPhotoRowView;
  }
}
