/*
 * Collects a caller context, image request, listener and the view's previous controller, then
 * produces a pipeline-backed Drawee controller. Each setter stores one value and returns the
 * builder so calls chain, and build() reads all of them at once. Nothing clears the values, so
 * they stay set across repeated build() calls. getInstance wires a builder from an injector with
 * the app Resources, the image pipeline and the UI-thread executor.
 */
package com.facebook.drawee.fbpipeline;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.internal.ImageRequestBuilderFactory;
import com.facebook.imagepipeline.module.ImagePipelineMethodAutoProvider;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Objects;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Builds {@link FbPipelineDraweeController}s. Given the view's old controller, it hands that back
 * when it already shows the same request for the same caller and listener, so rebinding a view to
 * its image does not load it again.
 */
public class FbDraweeControllerBuilder {
  /**
   * Turns FetchImageParams into requests and is passed to every new controller.
   */
  private final Resources resources;
  private final ImagePipeline imagePipeline;
  private final Executor uiThreadExecutor;
  @Nullable private CallerContext callerContext;
  @Nullable private ImageRequest imageRequest;
  @Nullable private DraweeController oldController;
  @Nullable private ControllerListener<? super ImageInfo> controllerListener;

  public FbDraweeControllerBuilder(
      Resources resources, ImagePipeline imagePipeline, Executor uiThreadExecutor) {
    this.resources = resources;
    this.imagePipeline = imagePipeline;
    this.uiThreadExecutor = uiThreadExecutor;
  }

  /**
   * Every call returns a new builder with its dependencies taken from the injector.
   */
  public static FbDraweeControllerBuilder getInstance(InjectorLike injector) {
    Context context = injector.getInstance(Context.class);
    return new FbDraweeControllerBuilder(
        context.getResources(),
        ImagePipelineMethodAutoProvider.getInstance(injector),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  /**
   * Each get() builds a fresh builder, so holders of this provider never share setter state.
   */
  public static Provider<FbDraweeControllerBuilder> getProvider(final InjectorLike injector) {
    return new Provider<FbDraweeControllerBuilder>() {
      @Override
      public FbDraweeControllerBuilder get() {
        return getInstance(injector);
      }
    };
  }

  public FbDraweeControllerBuilder setCallerContext(@Nullable CallerContext callerContext) {
    this.callerContext = callerContext;
    return this;
  }

  public FbDraweeControllerBuilder setImageRequest(@Nullable ImageRequest imageRequest) {
    this.imageRequest = imageRequest;
    return this;
  }

  /** Loads the image the app's fetch params name. */
  public FbDraweeControllerBuilder setImageRequest(@Nullable FetchImageParams fetchImageParams) {
    // Null params clear the request. Otherwise the request is built from the params using this
    // builder's Resources.
    return setImageRequest(fetchImageParams == null
        ? null
        : ImageRequestBuilderFactory.fromFetchImageParams(fetchImageParams, resources).build());
  }

  public FbDraweeControllerBuilder setOldController(@Nullable DraweeController oldController) {
    this.oldController = oldController;
    return this;
  }

  public FbDraweeControllerBuilder setControllerListener(
      @Nullable ControllerListener<? super ImageInfo> controllerListener) {
    this.controllerListener = controllerListener;
    return this;
  }

  /**
   * The old controller is reused only if it is an FbPipelineDraweeController, both requests are
   * non-null with equal source URIs, and the caller context and listener are the very same
   * objects, compared by reference. Only the source URI of the requests is compared. For example,
   * the same URI with a new listener instance produces a new controller.
   */
  public FbPipelineDraweeController build() {
    if (oldController instanceof FbPipelineDraweeController) {
      FbPipelineDraweeController old = (FbPipelineDraweeController) oldController;
      if (old.getImageRequest() != null
          && imageRequest != null
          && Objects.equal(old.getImageRequest().getSourceUri(), imageRequest.getSourceUri())
          && old.getCallerContext() == callerContext
          && old.getControllerListener() == controllerListener) {
        return old;
      }
    }
    // The new controller receives the current values, including a null request if none was set.
    return new FbPipelineDraweeController(
        resources, imagePipeline, uiThreadExecutor, imageRequest, callerContext, controllerListener);
  }
}
