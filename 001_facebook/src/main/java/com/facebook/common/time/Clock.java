package com.facebook.common.time;

/** The wall-clock time, in milliseconds since the epoch. */
public interface Clock {
  /**
   * This can jump when the device time is changed, so use MonotonicClock to measure intervals.
   */
  long now();
}
