package com.facebook.imagepipeline.animated.factory;

import com.facebook.imagepipeline.animated.base.AnimatedDrawable;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;

/**
 * Stands in for the maker's image pipeline library: makes the drawable that plays an animated
 * image.
 */
public class AnimatedDrawableFactory {
  public AnimatedDrawable create(AnimatedImageResult result) {
    return new AnimatedDrawable(result);
  }
}
