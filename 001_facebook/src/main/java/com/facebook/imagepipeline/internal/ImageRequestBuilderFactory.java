package com.facebook.imagepipeline.internal;

import android.content.res.Resources;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.ui.images.fetch.FetchImageParams;

/**
 * Turns the app's image fetch parameters into a request of the image pipeline.
 */
public class ImageRequestBuilderFactory {
  private ImageRequestBuilderFactory() {}

  /** A request for the params' URI, progressive when they ask for it. */
  public static ImageRequestBuilder fromFetchImageParams(
      FetchImageParams params, Resources resources) {
    // Only the URI and the progressive flag carry over; every other setting of the builder stays
    // at its default.
    return ImageRequestBuilder.newBuilderWithSource(params.getUri())
        .setProgressiveRenderingEnabled(params.isProgressive());
  }
}
