/*
 * Each constructor installs a hierarchy: the one passed in, or a default built from the view's
 * resources. setImageURI builds a new pipeline controller on each call. It gets the builder from
 * the injector on first use and keeps it in the view for later calls.
 */
package com.facebook.drawee.fbpipeline;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.inject.FbInjector;

import javax.annotation.Nullable;

/**
 * The app's image view: shows the image a URI names, loaded through the image pipeline, in a
 * generic hierarchy (placeholder, scale type, rounding).
 */
public class FbDraweeView extends DraweeView<GenericDraweeHierarchy> {
  /**
   * Null until the first setImageURI; after that the same builder is reused for every call on this
   * view.
   */
  @Nullable private FbDraweeControllerBuilder controllerBuilder;

  public FbDraweeView(Context context) {
    super(context);
    setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).build());
  }

  public FbDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
    super(context);
    setHierarchy(hierarchy);
  }

  public FbDraweeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).build());
  }

  public FbDraweeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).build());
  }

  /** Shows the image the URI names; null shows the placeholder. */
  public void setImageURI(@Nullable Uri uri, @Nullable CallerContext callerContext) {
    if (controllerBuilder == null) {
      // The builder is looked up once per view, from the injector reached through the view's
      // context.
      controllerBuilder = FbDraweeControllerBuilder.getInstance(FbInjector.get(getContext()));
    }
    // Because the builder is kept between calls, every setter used here is set again on each call,
    // so nothing from an earlier image carries over. ImageRequest.fromUri(null) yields a null
    // request, which the controller turns into no fetch.
    setController(controllerBuilder
        .setCallerContext(callerContext)
        .setImageRequest(ImageRequest.fromUri(uri))
        .setOldController(getController())
        .build());
  }
}
