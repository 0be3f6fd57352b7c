package com.facebook.imagepipeline.module;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.inject.InjectorLike;

import java.io.File;

/**
 * Provides where the disk cache of small images (profile thumbnails) lives, in the app's cache
 * directory, and its size.
 */
public final class DiskCacheConfig_ProfileThumbnailImageFileCacheMethodAutoProvider {
  /**
   * 10 × 1024 × 1024 = 10,485,760 bytes, a quarter of the main cache's 40 MiB.
   */
  private static final long MAX_SIZE_BYTES = 10L * 1024 * 1024;

  private DiskCacheConfig_ProfileThumbnailImageFileCacheMethodAutoProvider() {}

  public static DiskCacheConfig getInstance(InjectorLike injector) {
    Context context = injector.getInstance(Context.class);
    // "image_profile" must stay distinct from "image_main", or the two caches would share one
    // directory.
    return new DiskCacheConfig(new File(context.getCacheDir(), "image_profile"), MAX_SIZE_BYTES);
  }
}
