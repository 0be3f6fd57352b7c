/*
 * Title click listener that opens the folder popup menu; it does nothing when no menu was built,
 * which is the case in report mode.
 */
package com.facebook.moments.ui.photopicker;

import android.view.View;

class SyncPhotoPickerFragment$3 implements View.OnClickListener {
  final SyncPhotoPickerFragment fragment;

  SyncPhotoPickerFragment$3(SyncPhotoPickerFragment syncPhotoPickerFragment) {
    this.fragment = syncPhotoPickerFragment;
  }

  @Override
  public void onClick(View view) {
    if (this.fragment.popupMenu != null) {
      this.fragment.popupMenu.show();
    }
  }
}
