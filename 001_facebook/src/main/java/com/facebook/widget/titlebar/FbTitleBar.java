package com.facebook.widget.titlebar;

import android.view.View;

/**
 * A screen's title bar: a title, a back (navigation) button and buttons described by
 * {@link TitleBarButtonSpec}s. These are the listeners it tells of presses.
 */
public interface FbTitleBar {

  /** Told when the title bar's back button is pressed. */
  interface OnBackPressedListener {
    void onBackPressed();
  }

  /** Told when one of the title bar's buttons is pressed. */
  abstract class OnToolbarButtonListener {
    /**
     * buttonSpec is the spec the pressed button was made from; its id tells the buttons apart.
     */
    public abstract void onButtonClicked(View buttonView, TitleBarButtonSpec buttonSpec);
  }
}
