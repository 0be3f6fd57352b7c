/*
 * Handles the title bar's Done button, which has id 0 as built in createTitleBarButtons: it
 * reports true to any finish callback, then saves the selection, and saving also dismisses the
 * fragment.
 */
package com.facebook.moments.ui.facepicker;

import android.view.View;

import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

class ToolbarButtonListener extends FbTitleBar.OnToolbarButtonListener {
  private SyncFacePickerFragment fragment;

  ToolbarButtonListener(SyncFacePickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onButtonClicked(View buttonView, TitleBarButtonSpec buttonSpec) {
    if (buttonSpec.getId() == 0) {
      if (this.fragment.finishCallback != null) {
        this.fragment.finishCallback.didFinish(true);
      }
      this.fragment.saveSelection();
    }
  }
}
