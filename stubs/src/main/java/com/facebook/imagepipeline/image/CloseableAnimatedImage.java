package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.animated.base.AnimatedImageResult;

/**
 * Stands in for the maker's image pipeline library: a decoded animated image; closing it recycles
 * its frames.
 */
public class CloseableAnimatedImage extends CloseableImage {
  private AnimatedImageResult imageResult;

  public CloseableAnimatedImage(AnimatedImageResult imageResult) {
    this.imageResult = imageResult;
  }

  public synchronized AnimatedImageResult getImageResult() {
    return imageResult;
  }

  @Override
  public int getWidth() {
    AnimatedImageResult result = getImageResult();
    return result == null || result.getFrames().isEmpty() ? 0 : result.getFrames().get(0).getWidth();
  }

  @Override
  public int getHeight() {
    AnimatedImageResult result = getImageResult();
    return result == null || result.getFrames().isEmpty()
        ? 0 : result.getFrames().get(0).getHeight();
  }

  @Override
  public synchronized void close() {
    if (imageResult != null) {
      for (Bitmap frame : imageResult.getFrames()) {
        frame.recycle();
      }
      imageResult = null;
    }
  }

  @Override
  public synchronized boolean isClosed() {
    return imageResult == null;
  }
}
