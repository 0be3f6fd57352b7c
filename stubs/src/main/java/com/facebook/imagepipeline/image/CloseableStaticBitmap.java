package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

/**
 * Stands in for the maker's image pipeline library: a still image; closing it recycles the bitmap.
 */
public class CloseableStaticBitmap extends CloseableBitmap {
  private Bitmap bitmap;

  public CloseableStaticBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  @Override
  public synchronized Bitmap getUnderlyingBitmap() {
    return bitmap;
  }

  @Override
  public int getWidth() {
    Bitmap b = getUnderlyingBitmap();
    return b == null ? 0 : b.getWidth();
  }

  @Override
  public int getHeight() {
    Bitmap b = getUnderlyingBitmap();
    return b == null ? 0 : b.getHeight();
  }

  @Override
  public synchronized void close() {
    if (bitmap != null) {
      // Recycles directly; the library's class instead hands the bitmap to its resource releaser.
      bitmap.recycle();
      bitmap = null;
    }
  }

  @Override
  public synchronized boolean isClosed() {
    return bitmap == null;
  }
}
