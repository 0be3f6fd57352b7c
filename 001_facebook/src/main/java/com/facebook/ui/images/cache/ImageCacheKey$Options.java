/*
 * Holds the requested display width and height of an image, made through Builder, and compares by
 * both, so equal requests land on the same cache entry. Builder fields start at 0, so build()
 * without setSize gives a 0 by 0 request.
 */
package com.facebook.ui.images.cache;

import com.google.common.base.Objects;

/**
 * How an image is asked for: the size it is shown at, 0 when any size will do.
 */
public class ImageCacheKey$Options {
  private final int width;
  private final int height;

  private ImageCacheKey$Options(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ImageCacheKey$Options)) {
      return false;
    }
    ImageCacheKey$Options other = (ImageCacheKey$Options) o;
    // Both dimensions must match: 100 by 200 and 200 by 100 are different options.
    return width == other.width && height == other.height;
  }

  @Override
  public int hashCode() {
    // Hashes the same two ints that equals compares, keeping the two consistent.
    return Objects.hashCode(width, height);
  }

  /** Builds {@link ImageCacheKey$Options}. */
  public static class Builder {
    private int width;
    private int height;

    public Builder setSize(int width, int height) {
      this.width = width;
      this.height = height;
      return this;
    }

    public ImageCacheKey$Options build() {
      return new ImageCacheKey$Options(width, height);
    }
  }
}
