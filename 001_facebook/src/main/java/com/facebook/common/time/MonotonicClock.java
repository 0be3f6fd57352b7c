package com.facebook.common.time;

/** A time in milliseconds that only moves forward, for measuring intervals. */
public interface MonotonicClock {
  /**
   * Only differences between two readings mean anything; the value itself is no date.
   */
  long now();
}
