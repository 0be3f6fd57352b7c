package com.facebook.ui.images.fetch;

import android.net.Uri;

import com.facebook.ui.images.base.UrlImageProcessor;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.cache.ImageCacheKey$ImageType;
import com.facebook.ui.images.cache.ImageCacheKey$Options;
import com.facebook.ui.images.sizing.GraphicOpConstraints;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Parameters, such as image URI, sizing parameters, etc., for a single request to fetch an image.
 */
@Immutable
public class FetchImageParams {
  private final Uri uri;

  private final ImageCacheKey$ImageType imageType;

  @Nullable
  private final MultiSizeImageUris multiSizeImageUris;

  @Nullable
  private final FirstAvailableImageUris firstAvailableImageUris;

  @Nullable
  private final UrlImageProcessor urlImageProcessor;

  private final GraphicOpConstraints graphicOpConstraints;

  private final ImageCacheKey$Options options;

  private final boolean prefetch;
  private final boolean legacy;
  private final boolean cacheable;
  private final boolean progressive;
  private final boolean animated;
  private final boolean highPriority;

  private final String processorKey;

  /**
   * Both keys are filled in lazily. If two threads race, each builds an equal key and either may
   * be kept.
   */
  private volatile ImageCacheKey cachedBaseCacheKey;
  private volatile ImageCacheKey cachedCacheKey;

  FetchImageParams(FetchImageParams$Builder builder, byte unused) {
    this(builder);
  }

  private FetchImageParams(FetchImageParams$Builder builder) {
    Preconditions.checkNotNull(builder.uri);
    // Only absolute URIs are accepted; a relative URI fails here with an IllegalArgumentException.
    Preconditions.checkArgument(
        builder.uri.isAbsolute(),
        "Url %s is not absolute",
        builder.uri);
    Preconditions.checkNotNull(builder.options);

    this.uri = builder.uri;
    this.imageType = builder.imageType;
    this.multiSizeImageUris = builder.multiSizeImageUris;
    this.firstAvailableImageUris = builder.firstAvailableImageUris;
    this.urlImageProcessor = builder.urlImageProcessor;
    this.graphicOpConstraints = builder.graphicOpConstraints;
    this.options = builder.options;
    this.prefetch = builder.prefetch;
    this.legacy = builder.legacy;
    this.cacheable = builder.cacheable;
    this.progressive = builder.progressive;
    this.animated = builder.animated;
    this.highPriority = builder.highPriority;
    // The processor key is read once at construction. If it was pending then, it stays pending for
    // this instance.
    this.processorKey = (this.urlImageProcessor != null) ? urlImageProcessor.getProcessorKey() : null;
  }

  @Deprecated
  @Nullable
  public static FetchImageParams fromUri(@Nullable Uri uri) {
    return (uri == null) ? null : newBuilder(uri).build();
  }

  @Deprecated
  @Nullable
  public static FetchImageParams fromUriWithSize(Uri uri, int width, int height) {
    if (uri == null) {
      return null;
    } else {
      ImageCacheKey$Options options = ImageCacheKey$Options.newBuilder().setSize(width, height).build();
      return newBuilder(uri).setOptions(options).build();
    }
  }

  public final Uri getUri() { return uri; }

  public final ImageCacheKey$ImageType getImageType() { return imageType; }

  @Nullable
  public final MultiSizeImageUris getMultiSizeImageUris() { return multiSizeImageUris; }

  @Nullable
  public final FirstAvailableImageUris getFirstAvailableImageUris() {
    return firstAvailableImageUris;
  }

  @Nullable
  public final UrlImageProcessor getUrlImageProcessor() {
    return urlImageProcessor;
  }

  public final GraphicOpConstraints getGraphicOpConstraints() { return graphicOpConstraints; }

  public final ImageCacheKey$Options getOptions() { return options; }

  public final boolean isPrefetch() {
    return prefetch;
  }

  @Deprecated
  public final boolean isLegacy() {
    return legacy;
  }

  public final boolean isCacheable() {
    return cacheable;
  }

  public final boolean isProgressive() {
    return progressive;
  }

  public final boolean isAnimated() {
    return animated;
  }

  public final boolean isHighPriority() {
    return highPriority;
  }

  /**
   * Checks if this instance is accessing the same resource in the same way as the other
   * parameters. When 2 {@link FetchImageParams} are equivalent, their
   * {@link #getCacheKey() cacheKey} values will be equal. This method does not compare all
   * fields, just those that define and access the same resource.
   */
  public final boolean isEquivalentTo(FetchImageParams other) {
    // Flags such as prefetch and highPriority are left out, so requests that differ only in those
    // are still equivalent.
    return Objects.equal(uri, other.uri) &&
           Objects.equal(processorKey, other.processorKey) &&
           Objects.equal(options, other.options);
  }

  /** See {@link ImageCacheKey} for an explanation about these keys. */
  @Nullable
  public final ImageCacheKey getCacheKey() {
    if (cachedCacheKey != null) {
      return cachedCacheKey;
    }

    // The pending key is compared by identity, so only the shared PENDING_KEY constant counts as
    // pending. Nothing is cached in that case, so later calls check again.
    if (urlImageProcessor != null &&
        processorKey == UrlImageProcessor.PENDING_KEY) {
      // The processor key is used to disambiguate ImageCacheKeys that differ in processing. This
      // particular processor's key is not yet ready, so return null to indicate that no cache key
      // is currently applicable.
      return null;
    }

    if (urlImageProcessor != null) {
      cachedCacheKey = new ImageCacheKey(
          uri,
          imageType,
          options,
          processorKey);
    } else {
      // Without a processor, the cache key is the same object as the base key.
      cachedCacheKey = getBaseCacheKey();
    }

    return cachedCacheKey;
  }

  public final ImageCacheKey getBaseCacheKey() {
    // The base key never includes the processor key, so processed and unprocessed fetches of one
    // URI share it.
    if (cachedBaseCacheKey == null) {
      cachedBaseCacheKey =
          new ImageCacheKey(
              uri,
              imageType,
              options);
    }
    return cachedBaseCacheKey;
  }

  /** @see #isEquivalentTo(FetchImageParams) */
  public static boolean areEquivalent(
      @Nullable FetchImageParams fetchImage1,
      @Nullable FetchImageParams fetchImage2) {
    // Two nulls count as equivalent, while a null and a non-null never do.
    if (fetchImage1 == null && fetchImage2 == null) {
      return true;
    }
    return fetchImage1 != null && fetchImage2 != null && fetchImage1.isEquivalentTo(fetchImage2);
  }

  /**
   * Creates an image params builder with the given {@code uri} and {@code null} for the
   * multi-size image URIs.
   *
   * @param uri The image uri to fetch
   * @deprecated Use {@link #newBuilder(Uri, MultiSizeImageUris)}.
   */
  @Deprecated
  public static FetchImageParams$Builder newBuilder(Uri uri) {
    return new FetchImageParams$Builder(uri, null);
  }

  /**
   * Creates an image params builder with the given {@code uri}.
   *
   * @param uri The image uri to fetch
   * @param multiSizeImageUris The image URIs for multiple sizes, or {@code null}
   */
  public static FetchImageParams$Builder newBuilder(
      Uri uri,
      @Nullable MultiSizeImageUris multiSizeImageUris) {
    return new FetchImageParams$Builder(uri, multiSizeImageUris);
  }

  @Override
  public String toString() {
    // Only the URI is shown, so two params that differ only in options print the same.
    return uri.toString();
  }
}
