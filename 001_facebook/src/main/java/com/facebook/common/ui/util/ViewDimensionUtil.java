package com.facebook.common.ui.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;

/**
 * Resolves a layout dimension given in a theme (a size, a fraction of the parent, or
 * match_parent / wrap_content) into pixels.
 */
public class ViewDimensionUtil {
  private ViewDimensionUtil() {}

  /**
   * The theme's value of the attribute in pixels: a fraction is taken of parentSize, match_parent
   * gives parentSize, wrap_content stays WRAP_CONTENT; an unset attribute gives parentSize.
   */
  public static int getDimension(Context context, int attr, int parentSize) {
    TypedValue value = new TypedValue();
    // With resolveRefs true, references are followed to the final value.
    if (!context.getTheme().resolveAttribute(attr, value, true)) {
      return parentSize;
    }
    switch (value.type) {
      case TypedValue.TYPE_DIMENSION:
        // This rounds to whole pixels; a nonzero size gives at least one pixel.
        return TypedValue.complexToDimensionPixelSize(
            value.data, context.getResources().getDisplayMetrics());
      case TypedValue.TYPE_FRACTION:
        // The same base is used for "%" and "%p", and the cast truncates: 50% of 301 gives 150.
        return (int) value.getFraction(parentSize, parentSize);
      default:
        // Integer values such as match_parent, and anything else, give parentSize.
        return value.data == ViewGroup.LayoutParams.WRAP_CONTENT
            ? ViewGroup.LayoutParams.WRAP_CONTENT
            : parentSize;
    }
  }
}
