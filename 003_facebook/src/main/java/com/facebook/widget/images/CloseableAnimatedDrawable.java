package com.facebook.widget.images;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.animated.base.AnimatedDrawable;
import com.facebook.imagepipeline.image.CloseableImage;

import java.io.Closeable;

/**
 * Plays an animated image of the image pipeline, holding a reference to it that keeps its frames
 * from being freed until the drawable is closed.
 */
public class CloseableAnimatedDrawable extends DrawableWrapper implements Closeable {
  private final CloseableReference<CloseableImage> imageRef;

  /** Takes a reference of its own; the caller keeps and closes the one it passes. */
  public CloseableAnimatedDrawable(
      AnimatedDrawable animatedDrawable, CloseableReference<CloseableImage> imageRef) {
    super(animatedDrawable);
    // The clone gives this drawable its own reference, so the frames stay alive until close()
    // here, even after the caller closes its copy.
    this.imageRef = imageRef.clone();
  }

  @Override
  public void close() {
    Drawable drawable = getDrawable();
    // Playback stops before the reference is released, so the animation no longer runs over freed
    // frames.
    if (drawable instanceof AnimatedDrawable) {
      ((AnimatedDrawable) drawable).stop();
    }
    imageRef.close();
  }
}
