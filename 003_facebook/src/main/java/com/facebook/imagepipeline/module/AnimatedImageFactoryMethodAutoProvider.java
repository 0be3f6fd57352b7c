package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.animated.factory.AnimatedImageFactory;
import com.facebook.inject.InjectorLike;

/**
 * Provides the decoder of animated images the pipeline is made with.
 */
public final class AnimatedImageFactoryMethodAutoProvider {
  /**
   * Made when the class loads and shared by every caller; the injector argument is ignored.
   */
  private static final AnimatedImageFactory INSTANCE = new AnimatedImageFactory();

  private AnimatedImageFactoryMethodAutoProvider() {}

  public static AnimatedImageFactory getInstance(InjectorLike injector) {
    return INSTANCE;
  }
}
