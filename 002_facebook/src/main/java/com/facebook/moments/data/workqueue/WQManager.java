package com.facebook.moments.data.workqueue;

import com.google.common.collect.ImmutableList;

/** A work queue: items go in, a processor works them off in the background, with retries. */
public interface WQManager<T> {
  void addListener(WQManagerListener<T> listener);

  /** Adds the items the queue's source has. */
  void refresh();

  void enqueue(ImmutableList<T> items);

  /** Drops the queued items that the source lets go. */
  void clear();

  boolean isIdle();

  int getSize();

  /**
   * The key is the one the processor's getKey gives; an unknown key is NONE.
   */
  WQTaskState getTaskState(String key);
}
