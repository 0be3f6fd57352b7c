package com.facebook.common.futures;

import com.google.common.util.concurrent.FutureCallback;

/** A future's callback that can be told its future was cancelled, and be disposed of. */
public interface DisposableFutureCallback<T> extends FutureCallback<T> {
  default void onCancellation() {
  }

  /** Its owner is done with it: it must let go of what it holds. */
  default void dispose() {
  }

  default boolean isDisposed() {
    // Stays false even after dispose; an implementation that tracks disposal must override both.
    return false;
  }
}
