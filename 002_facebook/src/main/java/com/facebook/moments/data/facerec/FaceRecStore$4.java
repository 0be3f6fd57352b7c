/*
 * Turns a face-recognition result into a bare completion signal. Any successful result, including
 * null, completes the stored SettableFuture, and any failure hands the same throwable to it.
 */
package com.facebook.moments.data.facerec;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import javax.annotation.Nullable;

/** Completes the recognition future once the faces are recognized, or fails it. */
class FaceRecStore$4 implements FutureCallback<FaceRecMetaData> {
  final FaceRecStore store;
  final SettableFuture<Void> future;

  FaceRecStore$4(FaceRecStore store, SettableFuture<Void> future) {
    this.store = store;
    this.future = future;
  }

  @Override
  public void onSuccess(@Nullable FaceRecMetaData result) {
    // The metadata is dropped, so waiters learn only that recognition ended.
    future.set(null);
  }

  @Override
  public void onFailure(Throwable throwable) {
    future.setException(throwable);
  }
}
