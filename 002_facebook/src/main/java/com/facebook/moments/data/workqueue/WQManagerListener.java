package com.facebook.moments.data.workqueue;

/** Hears what a work queue does with its items. */
public interface WQManagerListener<T> {
  void onStarted();

  void onAdded(T item);

  void onItemProcessed(T item);

  /**
   * Called on each failure, whether or not the item is tried again.
   */
  void onFailed(T item, Throwable throwable);

  /** Nothing is queued, running or waiting for a retry any more. */
  void onDrained();
}
