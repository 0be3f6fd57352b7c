/*
 * Hands every caller the one PlatformBitmapFactory made when this class loads. The injector
 * argument is never read, so each call returns that same shared object.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.inject.InjectorLike;

/**
 * Provides what allocates the bitmaps of post-processed images.
 */
public final class PlatformBitmapFactoryMethodAutoProvider {
  private static final PlatformBitmapFactory INSTANCE = new PlatformBitmapFactory();

  private PlatformBitmapFactoryMethodAutoProvider() {}

  public static PlatformBitmapFactory getInstance(InjectorLike injector) {
    return INSTANCE;
  }
}
