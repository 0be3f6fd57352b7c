package com.facebook.imagepipeline.module;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.inject.InjectorLike;

import java.io.File;

/**
 * Provides where the main disk cache of images lives, in the app's cache directory, and its size.
 */
public final class DiskCacheConfig_MainImageFileCacheMethodAutoProvider {
  /**
   * 40 × 1024 × 1024 = 41,943,040 bytes; the L keeps the product a long.
   */
  private static final long MAX_SIZE_BYTES = 40L * 1024 * 1024;

  private DiskCacheConfig_MainImageFileCacheMethodAutoProvider() {}

  public static DiskCacheConfig getInstance(InjectorLike injector) {
    Context context = injector.getInstance(Context.class);
    // Its own directory name keeps it apart from the profile cache's "image_profile".
    return new DiskCacheConfig(new File(context.getCacheDir(), "image_main"), MAX_SIZE_BYTES);
  }
}
