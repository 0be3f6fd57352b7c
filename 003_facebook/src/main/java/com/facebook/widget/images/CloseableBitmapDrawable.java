package com.facebook.widget.images;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

import java.io.Closeable;

/**
 * Draws a bitmap of the image pipeline, holding a reference to it that keeps it from being freed
 * until the drawable is closed.
 */
public class CloseableBitmapDrawable extends BitmapDrawable implements Closeable {
  private final CloseableReference<CloseableImage> imageRef;

  /** Takes a reference of its own; the caller keeps and closes the one it passes. */
  public CloseableBitmapDrawable(Resources resources, CloseableReference<CloseableImage> imageRef) {
    // imageRef must hold a CloseableBitmap. Any other image kind throws ClassCastException before
    // the clone is taken.
    super(resources, ((CloseableBitmap) imageRef.get()).getUnderlyingBitmap());
    this.imageRef = imageRef.clone();
  }

  @Override
  public void close() {
    // This releases only this drawable's reference. The drawable still points at the bitmap, so it
    // must not be drawn afterwards.
    imageRef.close();
  }
}
