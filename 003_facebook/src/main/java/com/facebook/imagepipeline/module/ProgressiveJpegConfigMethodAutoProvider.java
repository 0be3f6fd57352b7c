/*
 * Hands every caller the one ProgressiveJpegConfig made when this class loads. The injector
 * argument is never read, so each call returns that same shared object.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.inject.InjectorLike;

/**
 * Provides which scans of progressive JPEGs the pipeline decodes.
 */
public final class ProgressiveJpegConfigMethodAutoProvider {
  private static final ProgressiveJpegConfig INSTANCE = new ProgressiveJpegConfig();

  private ProgressiveJpegConfigMethodAutoProvider() {}

  public static ProgressiveJpegConfig getInstance(InjectorLike injector) {
    return INSTANCE;
  }
}
