package com.facebook.common.futures;

import com.google.common.util.concurrent.ListenableFuture;

/** A future with the callback waiting for it. */
public class FutureAndCallbackHolder<T> {
  private final ListenableFuture<T> future;
  private final DisposableFutureCallback<T> callback;

  public FutureAndCallbackHolder(ListenableFuture<T> future, DisposableFutureCallback<T> callback) {
    this.future = future;
    this.callback = callback;
  }

  public ListenableFuture<T> getFuture() {
    return future;
  }

  public DisposableFutureCallback<T> getCallback() {
    return callback;
  }

  /** Cancels the future, tells the callback and disposes of it. */
  public void cancel() {
    // false: a task already running is not interrupted. The callback is told and disposed even if
    // the future had already finished.
    future.cancel(false);
    callback.onCancellation();
    callback.dispose();
  }
}
