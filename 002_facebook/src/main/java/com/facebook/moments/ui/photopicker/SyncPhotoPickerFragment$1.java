/*
 * Title-bar back listener that hands the back press to the fragment's popTransition, which pops
 * the picker only while it is still attached.
 */
package com.facebook.moments.ui.photopicker;

import com.facebook.widget.titlebar.FbTitleBar;

class SyncPhotoPickerFragment$1 implements FbTitleBar.OnBackPressedListener {
  final SyncPhotoPickerFragment fragment;

  SyncPhotoPickerFragment$1(SyncPhotoPickerFragment syncPhotoPickerFragment) {
    this.fragment = syncPhotoPickerFragment;
  }

  @Override
  public void onBackPressed() {
    this.fragment.popTransition();
  }
}
