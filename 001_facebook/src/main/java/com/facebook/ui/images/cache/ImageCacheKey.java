package com.facebook.ui.images.cache;

import android.net.Uri;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * The key an image is cached under: its URI, kind and options, and the key of the processor that
 * made it, if any. Equal keys name the same cached image.
 */
public class ImageCacheKey {
  private final Uri uri;
  private final ImageCacheKey$ImageType imageType;
  private final ImageCacheKey$Options options;
  @Nullable private final String processorKey;

  public ImageCacheKey(Uri uri, ImageCacheKey$ImageType imageType, ImageCacheKey$Options options) {
    this(uri, imageType, options, null);
  }

  public ImageCacheKey(
      Uri uri,
      ImageCacheKey$ImageType imageType,
      ImageCacheKey$Options options,
      @Nullable String processorKey) {
    this.uri = uri;
    this.imageType = imageType;
    this.options = options;
    this.processorKey = processorKey;
  }

  @Override
  public boolean equals(Object o) {
    // null and objects of other classes are never equal, so the field reads below never see a null
    // other.
    if (!(o instanceof ImageCacheKey)) {
      return false;
    }
    ImageCacheKey other = (ImageCacheKey) o;
    // The same URI with another image type, options or processor key is a separate cache entry.
    return uri.equals(other.uri)
        && imageType == other.imageType
        && options.equals(other.options)
        && Objects.equal(processorKey, other.processorKey);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal keys hash alike; a null
    // processorKey is allowed.
    return Objects.hashCode(uri, imageType, options, processorKey);
  }

  @Override
  public String toString() {
    // Image type and options are left out, so two unequal keys can print the same.
    return uri + (processorKey == null ? "" : "#" + processorKey);
  }
}
