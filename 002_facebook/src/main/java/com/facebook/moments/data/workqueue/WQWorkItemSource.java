package com.facebook.moments.data.workqueue;

import com.google.common.collect.ImmutableList;

/** Where a work queue gets its items from when refreshed, and what lets them go when cleared. */
public interface WQWorkItemSource<T> {
  ImmutableList<T> getItems();

  /** Whether the item may leave the queue; a source that holds nothing lets every item go. */
  default boolean remove(T item) {
    return true;
  }

  /**
   * Override this to build a subclass of WQWorkItem; the default wraps the item unchanged.
   */
  default WQWorkItem<T> createWorkItem(T item) {
    return new WQWorkItem<>(item);
  }
}
