/*
 * Runs a task only when a token bucket grants a permit. A refused call schedules a single delayed
 * retry on the scheduler, and the retry calls runIfPermitted again, so a refused run repeats until
 * a permit arrives.
 */
package com.facebook.moments.common;

import com.facebook.common.time.Clock;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

public class RateLimitExecutor {
  private final static String logTag = RateLimitExecutor.class.getSimpleName();

  private final Runnable task;
  private final ScheduledExecutorService scheduler;

  private final Clock clock;
  // Token bucket limiting how often the task may run.
  private final TokenBucket tokenBucket;
  
  // Rate in number of tasks per second permitted.
  private final double permitsPerSecond;

  /**
   * True while a retry runner is scheduled, so repeated refusals schedule only one retry.
   */
  @GuardedBy("this")
  boolean pending;

  private final RateLimitExecutor$PendingTaskRunner pendingTaskRunner;

  public RateLimitExecutor(ScheduledExecutorService executor,
                           double permitsPerSecond,
                           int tokenBucketCapacity,
                           Clock clock,
                           Runnable task) {
    this.scheduler = executor;
    this.permitsPerSecond = permitsPerSecond;
    this.clock = clock;
    this.task = task;

    this.tokenBucket = new TokenBucket(permitsPerSecond, tokenBucketCapacity, this.clock);
    this.pendingTaskRunner = new RateLimitExecutor$PendingTaskRunner(this, (byte) 0);
  }

  public final boolean runIfPermitted() {
    // The task runs on the calling thread, which may be a caller or the scheduler thread.
    if (tokenBucket.tryConsume()) {
      task.run();

      return true;
    } else {
      scheduleDrain();

      return false;
    }
  }

  private synchronized void scheduleDrain() {
    if (!pending) {
      pending = true;

      // The delay is rounded up to whole seconds: 2 permits per second gives ceil(0.5) = 1 second,
      // and 0.25 gives 4 seconds.
      scheduler.schedule(this.pendingTaskRunner,
              (long)Math.ceil(1.0 / permitsPerSecond),
              TimeUnit.SECONDS);
    }
  }
}
