package com.facebook.moments.common;

import java.util.concurrent.Future;

import javax.annotation.Nullable;

/** Helpers for futures the screens hold on to. */
public class FutureUtil {
  /** Cancels the future, interrupting it if it runs; a null future is left alone. */
  public static void cancel(@Nullable Future<?> future) {
    if (future != null) {
      // Cancelling a future that is already done changes nothing, so calling this twice does no
      // harm.
      future.cancel(true);
    }
  }
}
