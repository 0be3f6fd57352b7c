package com.facebook.imagepipeline.request;

import android.net.Uri;

/**
 * Stands in for the maker's image pipeline library: builds an {@link ImageRequest}.
 */
public class ImageRequestBuilder {
  private final Uri sourceUri;
  private boolean progressiveRenderingEnabled;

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

  Uri getSourceUri() {
    return sourceUri;
  }

  boolean isProgressiveRenderingEnabled() {
    return progressiveRenderingEnabled;
  }

  public ImageRequest build() {
    return new ImageRequest(this);
  }
}
