package com.facebook.imagepipeline.internal;

import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Keys the pipeline's memory cache by the image's URI, so every request for one URI shares its
 * decoded image.
 */
public class FbCacheKeyFactory implements CacheKeyFactory {
  private static final FbCacheKeyFactory INSTANCE = new FbCacheKeyFactory();

  public static FbCacheKeyFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object getBitmapCacheKey(ImageRequest request) {
    // Only the URI counts, so two requests for one URI share a cache entry whatever else about
    // them differs.
    return request.getSourceUri();
  }
}
