package com.facebook.moments.data.workqueue;

/** A failure that trying again will not mend: the work queue drops the item instead of retrying. */
public class WQPermanentException extends Exception {
  /**
   * Wrap the real failure as the cause; WQScheduler checks for this type to drop the item.
   */
  public WQPermanentException(Throwable cause) {
    super(cause);
  }
}
