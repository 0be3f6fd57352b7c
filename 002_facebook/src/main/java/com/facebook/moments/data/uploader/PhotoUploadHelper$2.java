/*
 * Runs one upload attempt on the helper's executor: it loads and resizes the image bytes, sends
 * them through the API runner, and completes the shared future with the result.
 */
package com.facebook.moments.data.uploader;

import android.net.Uri;

import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.moments.api.PhotoUploadApiMethodParam;
import com.facebook.moments.data.workqueue.WQPermanentException;
import com.google.common.util.concurrent.SettableFuture;

class PhotoUploadHelper$2 implements Runnable {
  final PhotoUploadHelper helper;
  final Uri uri;
  final int targetSize;
  final SettableFuture future;
  final String objectUuid;

  PhotoUploadHelper$2(PhotoUploadHelper outer, Uri uri, int targetSize, SettableFuture future, String objectUuid) {
    this.helper = outer;
    this.uri = uri;
    this.targetSize = targetSize;
    this.future = future;
    this.objectUuid = objectUuid;
  }

  @Override
  public void run() {
    byte[] rawImage;
    try {
      rawImage = helper.loadImageBytes(uri, targetSize);
    } catch (Exception loadException) {
      // A load or decode failure is wrapped as WQPermanentException, so the queue listener treats
      // it as permanent and shows the failure toast; upload errors below are passed on unwrapped.
      future.setException(new WQPermanentException(loadException));
      return;
    }
    try {
      ApiMethodRunnerParams params = new ApiMethodRunnerParams();
      params.setRequestPriority(RequestPriority.NON_INTERACTIVE);
      PhotoUploadApiMethodParam apiMethodParams = new PhotoUploadApiMethodParam(
          objectUuid,
          SafeUUIDGenerator.randomUUID().toString(),
          helper.userIdProvider.get(),
          rawImage);
      helper.apiMethodRunner.run(helper.uploadApiMethod, apiMethodParams, params);
      future.set(null);
    } catch (Exception e) {
      future.setException(e);
    }
  }
}
