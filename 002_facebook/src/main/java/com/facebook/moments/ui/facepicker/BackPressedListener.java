/*
 * Back in the title bar ends the picker without saving: it reports false to any finish callback,
 * then dismisses the fragment.
 */
package com.facebook.moments.ui.facepicker;

import com.facebook.widget.titlebar.FbTitleBar;

class BackPressedListener implements FbTitleBar.OnBackPressedListener {
  private final SyncFacePickerFragment fragment;

  BackPressedListener(SyncFacePickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onBackPressed() {
    if (this.fragment.finishCallback != null) {
      this.fragment.finishCallback.didFinish(false);
    }
    this.fragment.dismissFragment();
  }
}
