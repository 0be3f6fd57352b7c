package com.facebook.ui.images.cache;

/**
 * The kind of image a cache key is for.
 */
public enum ImageCacheKey$ImageType {
  /**
   * The only kind, so every key is of this type.
   */
  OTHER
}
