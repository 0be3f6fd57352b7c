package com.instagram.ui.popupwindow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stands in for the maker's published popup-window helper: shows the delegate's view in a popup
 * window below its anchor, and hides it.
 */
public class PopupWindowController {
  private final View anchorView;
  private final PopupWindowDelegate delegate;
  private PopupWindow popupWindow;

  PopupWindowController(View anchorView, PopupWindowDelegate delegate) {
    this.anchorView = anchorView;
    this.delegate = delegate;
  }

  public void show() {
    if (popupWindow == null) {
      popupWindow = new PopupWindow(delegate.createContentView(),
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    if (!popupWindow.isShowing()) {
      popupWindow.showAsDropDown(anchorView);
    }
  }

  public void dismiss() {
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
  }

  public boolean isShowing() {
    return popupWindow != null && popupWindow.isShowing();
  }
}
