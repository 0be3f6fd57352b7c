package com.facebook.imagepipeline.listener;

import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Stands in for the maker's image pipeline library: told when the pipeline starts a request and
 * when it has the image or has failed.
 */
public interface RequestListener {
  void onRequestStart(ImageRequest request, Object callerContext, String requestId);

  void onRequestSuccess(ImageRequest request, String requestId);

  void onRequestFailure(ImageRequest request, String requestId, Throwable throwable);
}
