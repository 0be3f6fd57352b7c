package com.facebook.imagepipeline.module;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.imagepipeline.animated.factory.AnimatedImageFactory;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.producers.NetworkFetcher;

import java.util.Set;

import javax.inject.Provider;

/**
 * Makes the app's image pipeline from the app's pieces: its cache keys, executors, decoder,
 * network fetcher, memory registry and request listeners.
 */
public class ImagePipelineModule {
  /**
   * Static providers only; no instance is ever made.
   */
  private ImagePipelineModule() {}

  /**
   * The pipeline's factory. The animated-image factory, stats tracker, disk caches, bitmap
   * factory, pools, progressive JPEG config and the dialtone photo switch configure parts the
   * stand-in pipeline does not have, so they are not passed on.
   */
  static ImagePipelineFactory provideImagePipelineFactory(
      AnimatedImageFactory animatedImageFactory,
      CacheKeyFactory cacheKeyFactory,
      Context context,
      ExecutorSupplier executorSupplier,
      ImageCacheStatsTracker imageCacheStatsTracker,
      ImageDecoder imageDecoder,
      Provider<Boolean> isDialtonePhotoFeatureEnabled,
      DiskCacheConfig mainDiskCacheConfig,
      MemoryTrimmableRegistry memoryTrimmableRegistry,
      NetworkFetcher networkFetcher,
      PlatformBitmapFactory platformBitmapFactory,
      PoolFactory poolFactory,
      DiskCacheConfig smallImageDiskCacheConfig,
      ProgressiveJpegConfig progressiveJpegConfig,
      Set<RequestListener> requestListeners) {
    // Only these six settings go on the config; everything else keeps the builder's defaults. Each
    // call makes a new factory, so one pipeline needs callers to share one factory. The context is
    // used only to start the builder.
    return new ImagePipelineFactory(ImagePipelineConfig.newBuilder(context)
        .setCacheKeyFactory(cacheKeyFactory)
        .setExecutorSupplier(executorSupplier)
        .setImageDecoder(imageDecoder)
        .setMemoryTrimmableRegistry(memoryTrimmableRegistry)
        .setNetworkFetcher(networkFetcher)
        .setRequestListeners(requestListeners)
        .build());
  }

  /**
   * Keeps no state; which pipeline comes back depends entirely on the factory passed in.
   */
  static ImagePipeline provideImagePipeline(ImagePipelineFactory imagePipelineFactory) {
    return imagePipelineFactory.getImagePipeline();
  }
}
