/*
 * Callback attached to the future from scheduleUpload that copies its outcome into the future
 * handed back to the work queue: success sets a null value, and failure sets the same throwable.
 */
package com.facebook.moments.data.uploader;

import android.net.Uri;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

class PhotoUploadHelper$1 implements FutureCallback<Void> {
  final PhotoUploadHelper helper;
  final Uri uri;
  final SettableFuture future;

  PhotoUploadHelper$1(PhotoUploadHelper helper, Uri uri, SettableFuture future) {
    this.helper = helper;
    this.uri = uri;
    this.future = future;
  }

  public void onSuccess(Void result) {
    logSuccess();
  }

  private void logSuccess() {
    future.set(null);
  }

  public void onFailure(Throwable throwable) {
    future.setException(throwable);
  }
}
