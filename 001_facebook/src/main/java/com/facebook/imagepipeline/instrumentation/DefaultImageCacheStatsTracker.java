package com.facebook.imagepipeline.instrumentation;

import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.inject.InjectorLike;

/**
 * The tracker the image pipeline is given for its caches' hits and misses; the stand-in
 * pipeline reports none.
 */
public class DefaultImageCacheStatsTracker implements ImageCacheStatsTracker {
  private static final DefaultImageCacheStatsTracker INSTANCE = new DefaultImageCacheStatsTracker();

  /**
   * The injector is not read; every caller shares the one instance.
   */
  public static DefaultImageCacheStatsTracker getInstance(InjectorLike injector) {
    return INSTANCE;
  }
}
