package com.facebook.moments.data.workqueue;

/** How long a work queue waits before it tries a failed item again. */
public interface WQRetryStrategy<T> {
  /**
   * retryCount counts the failures so far and is 1 after the first one.
   */
  long getRetryDelayMs(int retryCount);
}
