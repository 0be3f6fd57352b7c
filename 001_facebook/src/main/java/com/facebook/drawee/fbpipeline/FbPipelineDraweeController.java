/*
 * AbstractDraweeController drives the load. It asks getDataSource for a pipeline fetch of the
 * request, then turns each result into a drawable with createDrawable and into its info with
 * getImageInfo. The request, caller context and listener are fixed at construction.
 * Package-private getters expose them to other code in this package.
 */
package com.facebook.drawee.fbpipeline;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * The app's drawee controller: loads its image request through the image pipeline, on behalf of
 * its caller context, and shows the decoded bitmap.
 */
public class FbPipelineDraweeController
    extends AbstractDraweeController<CloseableReference<CloseableImage>, ImageInfo> {
  private final Resources resources;
  private final ImagePipeline imagePipeline;
  @Nullable private final ImageRequest imageRequest;
  @Nullable private final CallerContext callerContext;
  @Nullable private final ControllerListener<? super ImageInfo> controllerListener;

  FbPipelineDraweeController(
      Resources resources,
      ImagePipeline imagePipeline,
      Executor uiThreadExecutor,
      @Nullable ImageRequest imageRequest,
      @Nullable CallerContext callerContext,
      @Nullable ControllerListener<? super ImageInfo> controllerListener) {
    // The executor goes to the base class, which uses it to deliver results.
    super(uiThreadExecutor);
    this.resources = resources;
    this.imagePipeline = imagePipeline;
    this.imageRequest = imageRequest;
    this.callerContext = callerContext;
    this.controllerListener = controllerListener;
    // A listener is registered only when one is given; a null one is still stored and returned by
    // the getter.
    if (controllerListener != null) {
      addControllerListener(controllerListener);
    }
  }

  @Nullable
  ImageRequest getImageRequest() {
    return imageRequest;
  }

  @Nullable
  CallerContext getCallerContext() {
    return callerContext;
  }

  @Nullable
  ControllerListener<? super ImageInfo> getControllerListener() {
    return controllerListener;
  }

  @Override
  @Nullable
  protected DataSource<CloseableReference<CloseableImage>> getDataSource() {
    // With no request nothing is fetched, and null goes back to the base class. Otherwise the
    // caller context travels with the fetch so the pipeline can tell who asked for the image.
    return imageRequest == null
        ? null
        : imagePipeline.fetchDecodedImage(imageRequest, callerContext);
  }

  @Override
  protected Drawable createDrawable(CloseableReference<CloseableImage> image) {
    CloseableImage closeableImage = image.get();
    if (closeableImage instanceof CloseableBitmap) {
      // The bitmap is wrapped with the view's resources, so the drawable takes the display's
      // density into account.
      return new BitmapDrawable(
          resources, ((CloseableBitmap) closeableImage).getUnderlyingBitmap());
    }
    // Any decoded image that is not a bitmap is shown as a fully transparent color drawable, since
    // color 0 has zero alpha.
    return new ColorDrawable(0);
  }

  @Override
  @Nullable
  protected ImageInfo getImageInfo(CloseableReference<CloseableImage> image) {
    // CloseableImage is itself an ImageInfo, so the held image serves as its own info.
    return image.get();
  }
}
