/*
 * Converts dp to pixels by multiplying by the display density and rounding to the nearest whole
 * pixel.
 */
package com.facebook.common.util;

import android.content.Context;
import android.content.res.Resources;

/** Converts density-independent sizes to pixels. */
public final class SizeUtil {
  private SizeUtil() {
  }

  public static int dpToPixels(Resources resources, float dp) {
    // At density 1.5, 10 dp gives 15 px, and 0.5 dp gives round(0.75) = 1 px.
    return Math.round(dp * resources.getDisplayMetrics().density);
  }

  public static int dpToPixels(Context context, float dp) {
    return dpToPixels(context.getResources(), dp);
  }

  public static int getDimensionPixelSize(Resources resources, int dimenId) {
    return resources.getDimensionPixelSize(dimenId);
  }
}
