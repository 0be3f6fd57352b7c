package com.facebook.moments.data.workqueue;

/** Hears what a WQScheduler does. */
public interface WQSchedulerListener {
  /** Items were added, finished, failed or removed. */
  void onChange(WQScheduler src);

  /**
   * Called after the item has left the queue.
   */
  void onSucceeded(Object item);

  void onFailed(Object item, Throwable throwable);
}
