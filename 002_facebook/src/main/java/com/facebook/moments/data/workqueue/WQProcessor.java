package com.facebook.moments.data.workqueue;

import com.google.common.util.concurrent.ListenableFuture;

/** Does the work of a queue's items. */
public interface WQProcessor<T> {
  /** How many items may be worked on at once. */
  int getMaxConcurrency();

  /** Works on the item; the future fails when the item should be tried again later. */
  ListenableFuture process(T item);

  /** Whether the item needs work at all; an item that does not leaves the queue. */
  boolean shouldProcess(T item);

  /** The item's identity in the queue: an item with the key of a queued one is not added. */
  String getKey(T item);
}
