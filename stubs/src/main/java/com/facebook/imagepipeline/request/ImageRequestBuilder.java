package com.facebook.imagepipeline.request;

import android.net.Uri;

/**
 * Stands in for the maker's image pipeline library: builds an {@link ImageRequest}.
 */
public class ImageRequestBuilder {
  private final Uri sourceUri;
  private boolean progressiveRenderingEnabled;
  private ImageRequest.RequestLevel lowestPermittedRequestLevel =
      ImageRequest.RequestLevel.FULL_FETCH;
  private ImageRequest.ImageType imageType = ImageRequest.ImageType.DEFAULT;

  private ImageRequestBuilder(Uri sourceUri) {
    this.sourceUri = sourceUri;
  }

  public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
    return new ImageRequestBuilder(uri);
  }

  /**
   * Whether a progressive JPEG may be shown while it loads. Images here are decoded whole, so this
   * is kept on the request only.
   */
  public ImageRequestBuilder setProgressiveRenderingEnabled(boolean enabled) {
    this.progressiveRenderingEnabled = enabled;
    return this;
  }

  /** With BITMAP_MEMORY_CACHE the request gets the image only when it is in the memory cache. */
  public ImageRequestBuilder setLowestPermittedRequestLevel(ImageRequest.RequestLevel level) {
    this.lowestPermittedRequestLevel = level;
    return this;
  }

  /** There is no disk cache here, so the type is kept on the request only. */
  public ImageRequestBuilder setImageType(ImageRequest.ImageType imageType) {
    this.imageType = imageType;
    return this;
  }

  Uri getSourceUri() {
    return sourceUri;
  }

  boolean isProgressiveRenderingEnabled() {
    return progressiveRenderingEnabled;
  }

  ImageRequest.RequestLevel getLowestPermittedRequestLevel() {
    return lowestPermittedRequestLevel;
  }

  ImageRequest.ImageType getImageType() {
    return imageType;
  }

  public ImageRequest build() {
    return new ImageRequest(this);
  }
}
