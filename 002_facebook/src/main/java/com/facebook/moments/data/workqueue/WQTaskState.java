package com.facebook.moments.data.workqueue;

/** Where an item stands in a work queue. */
public enum WQTaskState {
  /** Not in the queue. */
  NONE,
  /** Waiting for its turn. */
  QUEUED,
  /** Being worked on. */
  RUNNING,
  /** Failed, waiting for its retry. */
  WAITING_FOR_RETRY,
}
