/*
 * A shared wall clock that reads System.currentTimeMillis. INSTANCE is visible only within the
 * package.
 */
package com.facebook.common.time;

/** The system's wall clock. */
public class SystemClock implements Clock {
  static final SystemClock INSTANCE = new SystemClock();

  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
