package com.facebook.moments.common;

import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/**
 * A fetch for {@link AsyncFetchExecutor}: {@link #fetch} loads data off the UI thread, then
 * {@link #onFetched} gets the result on the UI thread.
 */
public interface AsyncFetchTask {
  Object fetch();

  /**
   * Gets null when fetch returned null; the executor's future completes with the future returned
   * here.
   */
  ListenableFuture onFetched(@Nullable Object result);
}
