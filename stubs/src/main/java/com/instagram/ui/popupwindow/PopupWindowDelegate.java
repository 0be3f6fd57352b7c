package com.instagram.ui.popupwindow;

import android.view.View;

/**
 * Stands in for the maker's published popup-window helper: gives a popup window its content.
 */
public interface PopupWindowDelegate {
  /** The view the popup window shows; asked once, when the window is first shown. */
  View createContentView();
}
