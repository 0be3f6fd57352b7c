package com.facebook.moments.data.workqueue;

/** An item in a work queue, with its failures so far and when it may run again. */
public class WQWorkItem<T> {
  private final T item;
  /**
   * Set by WQScheduler after each failure; both start at 0.
   */
  int retryCount;
  long retryTime;

  public WQWorkItem(T item) {
    this.item = item;
  }

  public T getItem() {
    return item;
  }
}
