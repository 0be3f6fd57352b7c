package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.producers.NetworkFetcher;

import java.util.Collections;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Stands in for the maker's image pipeline library: what the pipeline is made of. Pieces left unset
 * get the pipeline's own defaults.
 */
public class ImagePipelineConfig {
  final Context context;
  @Nullable final CacheKeyFactory cacheKeyFactory;
  @Nullable final ExecutorSupplier executorSupplier;
  @Nullable final ImageDecoder imageDecoder;
  @Nullable final MemoryTrimmableRegistry memoryTrimmableRegistry;
  @Nullable final NetworkFetcher networkFetcher;
  final Set<RequestListener> requestListeners;

  /**
   * Unset pieces stay null here and the pipeline picks its own defaults, whereas Fresco's config
   * fills in defaults itself, such as the executor supplier and a no-op memory trimmable registry.
   */
  private ImagePipelineConfig(Builder builder) {
    this.context = builder.context;
    this.cacheKeyFactory = builder.cacheKeyFactory;
    this.executorSupplier = builder.executorSupplier;
    this.imageDecoder = builder.imageDecoder;
    this.memoryTrimmableRegistry = builder.memoryTrimmableRegistry;
    this.networkFetcher = builder.networkFetcher;
    this.requestListeners = builder.requestListeners;
  }

  public static Builder newBuilder(Context context) {
    return new Builder(context);
  }

  /** Builds an {@link ImagePipelineConfig}. */
  public static class Builder {
    private final Context context;
    private CacheKeyFactory cacheKeyFactory;
    private ExecutorSupplier executorSupplier;
    private ImageDecoder imageDecoder;
    private MemoryTrimmableRegistry memoryTrimmableRegistry;
    private NetworkFetcher networkFetcher;
    private Set<RequestListener> requestListeners = Collections.emptySet();

    private Builder(Context context) {
      this.context = context.getApplicationContext();
    }

    public Builder setCacheKeyFactory(CacheKeyFactory cacheKeyFactory) {
      this.cacheKeyFactory = cacheKeyFactory;
      return this;
    }

    public Builder setExecutorSupplier(ExecutorSupplier executorSupplier) {
      this.executorSupplier = executorSupplier;
      return this;
    }

    public Builder setImageDecoder(ImageDecoder imageDecoder) {
      this.imageDecoder = imageDecoder;
      return this;
    }

    /** The registry the pipeline's memory cache registers with, to be emptied when memory is low. */
    public Builder setMemoryTrimmableRegistry(MemoryTrimmableRegistry memoryTrimmableRegistry) {
      this.memoryTrimmableRegistry = memoryTrimmableRegistry;
      return this;
    }

    public Builder setNetworkFetcher(NetworkFetcher networkFetcher) {
      this.networkFetcher = networkFetcher;
      return this;
    }

    public Builder setRequestListeners(Set<RequestListener> requestListeners) {
      this.requestListeners = requestListeners;
      return this;
    }

    public ImagePipelineConfig build() {
      return new ImagePipelineConfig(this);
    }
  }
}
