package com.facebook.springs;

/**
 * Arithmetic for mapping spring values onto view properties.
 */
public final class SpringUtil {
  private SpringUtil() {
  }

  /**
   * Maps value linearly from the range [fromLow, fromHigh] onto [toLow, toHigh]; values outside
   * the first range land outside the second.
   */
  public static double mapValueFromRangeToRange(
      double value, double fromLow, double fromHigh, double toLow, double toHigh) {
    double fromRange = fromHigh - fromLow;
    // An empty from-range maps every value to toLow instead of dividing by zero. Example: 5 in [0,
    // 10] onto [100, 200] gives 150.
    double fraction = fromRange == 0 ? 0 : (value - fromLow) / fromRange;
    return toLow + fraction * (toHigh - toLow);
  }
}
