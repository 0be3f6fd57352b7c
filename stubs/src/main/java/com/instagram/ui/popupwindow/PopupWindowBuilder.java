package com.instagram.ui.popupwindow;

import android.view.View;

/**
 * Stands in for the maker's published popup-window helper: builds the controller of a popup window
 * anchored at a view, with its content from a delegate.
 */
public class PopupWindowBuilder {
  private View anchorView;
  private PopupWindowDelegate delegate;

  private PopupWindowBuilder() {}

  public static PopupWindowBuilder create() {
    return new PopupWindowBuilder();
  }

  public PopupWindowBuilder setAnchorView(View anchorView) {
    this.anchorView = anchorView;
    return this;
  }

  public PopupWindowBuilder setDelegate(PopupWindowDelegate delegate) {
    this.delegate = delegate;
    return this;
  }

  public PopupWindowController build() {
    return new PopupWindowController(anchorView, delegate);
  }
}
