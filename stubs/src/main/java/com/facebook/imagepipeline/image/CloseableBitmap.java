package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

/**
 * Stands in for the maker's image pipeline library: a decoded image held as one bitmap.
 */
public abstract class CloseableBitmap extends CloseableImage {
  public abstract Bitmap getUnderlyingBitmap();
}
