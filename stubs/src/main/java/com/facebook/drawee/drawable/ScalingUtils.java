package com.facebook.drawee.drawable;

import android.graphics.Rect;

/**
 * Stands in for the maker's drawee library: how an image is fitted into the bounds it is drawn
 * in.
 */
public final class ScalingUtils {
  private ScalingUtils() {
  }

  /** How an image is fitted into its bounds. */
  public enum ScaleType {
    /** Scaled, keeping its aspect ratio, to fit inside the bounds, and centred. */
    FIT_CENTER,
    /** Like FIT_CENTER, but never scaled up. */
    CENTER_INSIDE,
    /** Scaled, keeping its aspect ratio, to cover the bounds, and centred; the rest is cut off. */
    CENTER_CROP;

    /** Where an image of the given size lands in bounds. */
    public Rect getDestination(Rect bounds, int imageWidth, int imageHeight) {
      if (imageWidth <= 0 || imageHeight <= 0) {
        return new Rect(bounds);
      }
      float scaleX = (float) bounds.width() / imageWidth;
      float scaleY = (float) bounds.height() / imageHeight;
      float scale;
      switch (this) {
        case CENTER_CROP:
          scale = Math.max(scaleX, scaleY);
          break;
        case CENTER_INSIDE:
          scale = Math.min(1.0f, Math.min(scaleX, scaleY));
          break;
        default:
          scale = Math.min(scaleX, scaleY);
          break;
      }
      int width = Math.round(imageWidth * scale);
      int height = Math.round(imageHeight * scale);
      int left = bounds.left + (bounds.width() - width) / 2;
      int top = bounds.top + (bounds.height() - height) / 2;
      return new Rect(left, top, left + width, top + height);
    }
  }
}
