package com.facebook.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * View helpers.
 */
public final class CustomViewUtils {
  private CustomViewUtils() {
  }

  /** Sets the view's background drawable; null removes it. */
  public static void setViewBackground(View view, Drawable background) {
    // View.setBackground needs API level 16 or newer.
    view.setBackground(background);
  }
}
