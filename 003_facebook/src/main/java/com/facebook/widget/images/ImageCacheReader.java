/*
 * Looks up an image in the image pipeline's bitmap memory cache without starting a fetch and, on a
 * hit, wraps it in a Drawable. Both fromFetchParams and isImageCached go through fromNewPipeline.
 * That method builds a request capped at the memory-cache level, reads the data source's result at
 * once, and turns a bitmap or animated image into a closeable drawable. isImageCached closes the
 * drawable it gets and reports only whether one was built. The static injector methods build
 * readers from injected Resources plus Lazy handles to the pipeline and animated-drawable factory,
 * and hand out Provider and Lazy wrappers over that construction.
 */
package com.facebook.widget.images;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.animated.base.AnimatedDrawable;
import com.facebook.imagepipeline.animated.factory.AnimatedDrawableFactory;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.internal.ImageRequestBuilderFactory;
import com.facebook.imagepipeline.module.AnimatedDrawableFactoryMethodAutoProvider;
import com.facebook.imagepipeline.module.ImagePipelineMethodAutoProvider;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Preconditions;
import com.google.common.io.Closeables;

import java.io.Closeable;
import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * All fields are final and set once in the constructor, and a lookup keeps no state between calls.
 */
@Deprecated
public class ImageCacheReader {

  private static final String TAG = ImageCacheReader.class.getSimpleName();

  /**
   * get() is called on this only inside fromNewPipeline, once per lookup.
   */
  private final Lazy<ImagePipeline> mOrchestrator;
  private final Lazy<AnimatedDrawableFactory> mAnimatedDrawableFactory;
  /**
   * Built once with AnalyticsTag.UNKNOWN and passed with every bitmap-cache fetch.
   */
  private final CallerContext mCallerContext;
  private final Resources mResources;

  /**
   * Calls new on every invocation, passing the pipeline and animated-drawable factory as Lazy
   * handles that are only read during a lookup.
   */
  private static ImageCacheReader createInstance__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new ImageCacheReader(
        (Resources) ResourcesMethodAutoProvider.getInstance(injector),
        ImagePipelineMethodAutoProvider.getLazy(injector),
        AnimatedDrawableFactoryMethodAutoProvider.getLazy(injector));
  }

  /**
   * Delegates straight to createInstance, so two calls give two separate readers.
   */
  public static ImageCacheReader getInstance__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return createInstance__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector(injector);
  }

  public static Provider<ImageCacheReader> getProvider__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    // The false passed here, against true in getContextAwareProvider, is the only difference
    // between the two providers.
    return new Provider_ImageCacheReader__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector(injector, false);
  }

  @Inject
  public ImageCacheReader(
      Resources resources,
      Lazy<ImagePipeline> orchestrator,
      Lazy<AnimatedDrawableFactory> animatedDrawableFactory) {
    mResources = resources;
    mOrchestrator = orchestrator;
    mAnimatedDrawableFactory = animatedDrawableFactory;
    mCallerContext = CallerContext.create(ImageCacheReader.class, AnalyticsTag.UNKNOWN);
  }

  public static Provider<ImageCacheReader> getContextAwareProvider__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Provider_ImageCacheReader__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector(injector, true);
  }

  public static Lazy<ImageCacheReader> getLazy__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Lazy_ImageCacheReader__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * This method tries to retrieve a Drawable corresponding to the given params. If the Drawable is
   * cached, then it is returned. Otherwise, this method returns null.
   */
  @Nullable
  public Drawable fromFetchParams(@Nullable FetchImageParams params) {
    // A null params returns null without touching the pipeline, whereas isImageCached calls
    // fromNewPipeline directly.
    return (params == null)
        ? null
        : fromNewPipeline(params);
  }

  @Nullable
  private Drawable fromNewPipeline(FetchImageParams params) {
    // Setting the lowest permitted level to BITMAP_MEMORY_CACHE keeps the request from going on to
    // disk or network, so a miss gives an empty result instead of a fetch.
    ImageRequest request =
        ImageRequestBuilderFactory.fromFetchImageParams(params, mResources)
            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.BITMAP_MEMORY_CACHE)
            .build();

    DataSource<CloseableReference<CloseableImage>> dataSource =
        mOrchestrator.get().fetchImageFromBitmapCache(request, mCallerContext);
    // Throws IllegalStateException if the source is still running, because the result is read on
    // the next line with no wait.
    Preconditions.checkState(dataSource.isFinished()); // guaranteed to be immediate
    CloseableReference<CloseableImage> imageRef = dataSource.getResult();
    // Closed as soon as its result has been read, before the result is inspected.
    dataSource.close();

    // A null or already closed reference counts as a miss and falls through to null.
    if (CloseableReference.isValid(imageRef)) {
      if (imageRef.get() instanceof CloseableBitmap) {
        // The finally closes this method's reference after the wrapper has been built from it, and
        // also if the constructor throws.
        try {
          return new CloseableBitmapDrawable(mResources, imageRef);
        } finally {
          imageRef.close();
        }
      } else if (imageRef.get() instanceof CloseableAnimatedImage) {
        try {
          CloseableAnimatedImage closeableAnimatedImage = (CloseableAnimatedImage) imageRef.get();
          // The factory is read from its Lazy only on an animated hit, and builds the drawable
          // from the image's result.
          AnimatedDrawable animatedDrawable =
              mAnimatedDrawableFactory.get().create(closeableAnimatedImage.getImageResult());
          return new CloseableAnimatedDrawable(animatedDrawable, imageRef);
        } finally {
          imageRef.close();
        }
      }
    }

    // Reached on a miss, or when the cached image is neither a bitmap nor an animated image.
    return null;
  }

  public boolean isImageCached(FetchImageParams params) {
    // Reuses the full drawable-building path just to learn whether there was a hit, so a hit
    // builds a wrapper that is closed straight away.
    Drawable image = fromNewPipeline(params);
    if (image instanceof Closeable) {
      try {
        // Passing true makes Guava log and swallow an IOException from close, so the catch only
        // satisfies the checked signature.
        Closeables.close((Closeable) image, true);
      } catch (IOException e) {
        // a failed close does not change whether the image was cached
      }
    }

    // Depends only on whether a drawable was built, not on whether closing it succeeded.
    return image != null;
  }
}
