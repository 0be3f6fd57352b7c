/*
 * Stacks children vertically and draws a thin divider line only between neighbouring children,
 * none above the first or below the last.
 */
package com.facebook.fbui.widget.layout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout whose children (rows) are separated by thin divider lines.
 */
public class SegmentedLinearLayout extends LinearLayout {
  private static final int DIVIDER_COLOR = 0x1f000000;

  public SegmentedLinearLayout(Context context) {
    this(context, null);
  }

  public SegmentedLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    Drawable divider = new ColorDrawable(DIVIDER_COLOR) {
      @Override
      public int getIntrinsicHeight() {
        // A ColorDrawable has no height of its own, so the divider's height is the screen density
        // rounded to whole pixels: density 1.5 gives 2 px and 3.0 gives 3 px. Math.max keeps at
        // least 1 px when density is below 0.5.
        return Math.max(1, Math.round(getResources().getDisplayMetrics().density));
      }
    };
    setDividerDrawable(divider);
    setShowDividers(SHOW_DIVIDER_MIDDLE);
  }
}
