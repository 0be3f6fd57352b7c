package com.facebook.imagepipeline.cache;

import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Stands in for the maker's image pipeline library: the key a request's decoded image is kept
 * under in the memory cache. Requests with equal keys share the cached image.
 */
public interface CacheKeyFactory {
  /**
   * Fresco's interface also gives keys for the encoded-image cache; only the bitmap key is here.
   */
  Object getBitmapCacheKey(ImageRequest request);
}
