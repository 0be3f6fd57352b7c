package com.facebook.imagepipeline.request;

import android.net.Uri;

import javax.annotation.Nullable;

/**
 * Stands in for the maker's image pipeline library: what image to load (a file path or file:,
 * content: or http(s): URI) and how.
 */
public class ImageRequest {
  /** How far the pipeline may go for the image: only to its memory cache, or all the way. */
  public enum RequestLevel {
    FULL_FETCH,
    BITMAP_MEMORY_CACHE
  }

  /** Which disk cache the image belongs in: the one of small images, or the main one. */
  public enum ImageType {
    SMALL,
    DEFAULT
  }

  private final Uri sourceUri;
  private final boolean progressiveRenderingEnabled;
  private final RequestLevel lowestPermittedRequestLevel;
  private final ImageType imageType;

  ImageRequest(ImageRequestBuilder builder) {
    this.sourceUri = builder.getSourceUri();
    this.progressiveRenderingEnabled = builder.isProgressiveRenderingEnabled();
    this.lowestPermittedRequestLevel = builder.getLowestPermittedRequestLevel();
    this.imageType = builder.getImageType();
  }

  /** A request for the image the URI names, or null for no URI. */
  @Nullable
  public static ImageRequest fromUri(@Nullable String uri) {
    return uri == null || uri.length() == 0 ? null : fromUri(Uri.parse(uri));
  }

  @Nullable
  public static ImageRequest fromUri(@Nullable Uri uri) {
    return uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri).build();
  }

  public Uri getSourceUri() {
    return sourceUri;
  }

  public boolean getProgressiveRenderingEnabled() {
    return progressiveRenderingEnabled;
  }

  public RequestLevel getLowestPermittedRequestLevel() {
    return lowestPermittedRequestLevel;
  }

  public ImageType getImageType() {
    return imageType;
  }
}
