/*
 * Collects the settings of one image fetch; build() passes the builder itself to FetchImageParams,
 * which can read these package-private fields. Only the URI pair is fixed at construction, and
 * options is the only field with a public setter here. The other fields keep their defaults unless
 * code in this package sets them.
 */
package com.facebook.ui.images.fetch;

import android.net.Uri;

import com.facebook.ui.images.base.UrlImageProcessor;
import com.facebook.ui.images.cache.ImageCacheKey$ImageType;
import com.facebook.ui.images.cache.ImageCacheKey$Options;
import com.facebook.ui.images.sizing.GraphicOpConstraints;

import javax.annotation.Nullable;

/**
 * Builds {@link FetchImageParams}: an image of kind OTHER, any size, cacheable, not processed.
 */
public class FetchImageParams$Builder {
  final Uri uri;
  @Nullable final MultiSizeImageUris multiSizeImageUris;
  /**
   * The defaults describe a fetch of kind OTHER with no size constraints, default cache options,
   * caching on, and every flag below off.
   */
  ImageCacheKey$ImageType imageType = ImageCacheKey$ImageType.OTHER;
  @Nullable FirstAvailableImageUris firstAvailableImageUris;
  @Nullable UrlImageProcessor urlImageProcessor;
  GraphicOpConstraints graphicOpConstraints = new GraphicOpConstraints();
  ImageCacheKey$Options options = ImageCacheKey$Options.newBuilder().build();
  boolean prefetch;
  boolean legacy;
  boolean cacheable = true;
  boolean progressive;
  boolean animated;
  boolean highPriority;

  /**
   * multiSizeImageUris may be null when the fetch names only its URI.
   */
  FetchImageParams$Builder(Uri uri, @Nullable MultiSizeImageUris multiSizeImageUris) {
    this.uri = uri;
    this.multiSizeImageUris = multiSizeImageUris;
  }

  public FetchImageParams$Builder setOptions(ImageCacheKey$Options options) {
    this.options = options;
    return this;
  }

  public FetchImageParams build() {
    // Passes the builder as it stands, so fields changed after this call do not reach a
    // FetchImageParams already built from it.
    return new FetchImageParams(this, (byte) 0);
  }
}
