package com.facebook.moments.common;

import com.facebook.common.time.MonotonicClock;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableScheduledFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Extends SentinelExecutor with delayed tasks, keeping at most one pending schedule per runnable,
 * keyed by that runnable.
 */
public class ScheduledSentinelExecutor extends SentinelExecutor {
  final static String logTag = ScheduledSentinelExecutor.class.getSimpleName();

  private ListeningScheduledExecutorService scheduledExecutor;
  private MonotonicClock clock;

  @GuardedBy("this")
  private Map<Runnable, ScheduledSentinelExecutor$Entry> pendingEntries;

  public ScheduledSentinelExecutor(
          ExecutorService pool,
          ListeningScheduledExecutorService scheduledExecutor,
          MonotonicClock clock) {
    super(pool);
    this.scheduledExecutor = scheduledExecutor;
    this.clock = clock;

    pendingEntries = Maps.newHashMap();
  }

  /**
   * Schedule the given task to run at {@code scheduledTime}.
   *
   * If {@code runnable} is already scheduled for a time that is still in the future and not later
   * than {@code scheduledTime}, the request is ignored. Otherwise any previous schedule of
   * {@code runnable} is cancelled and it is scheduled anew.
   *
   * @param runnable the task to run
   * @param scheduledTime the time at which to run {@code runnable}; {@code Long.MAX_VALUE} is ignored
   */
  public final synchronized void schedule(final Runnable runnable, long scheduledTime) {
    if (scheduledTime == Long.MAX_VALUE) {
      // postpone
      return;
    }

    // Long.MAX_VALUE means nothing is pending, so an unscheduled runnable always falls through to
    // a fresh schedule.
    long previousScheduledTime = getScheduledTime(runnable);
    // if previous schedule date isn't in the past and new date is not earlier, we can safely ignore this scheduling request.
    if (previousScheduledTime > clock.now() && scheduledTime >= previousScheduledTime) {
      // already scheduled early enough
    } else {
      cancel(runnable);
      scheduleInternal(runnable, scheduledTime);
    }
  }

  /**
   * Unschedule the given task.
   */
  public final synchronized void cancel(Runnable runnable) {
    ScheduledSentinelExecutor$Entry entry = pendingEntries.remove(runnable);
    if (entry != null) {
      // Cancelling with interruption may interrupt a run that has already started.
      entry.future.cancel(true);
    }
  }

  @Override
  public final synchronized boolean isIdle(Object runnable) {
    // The executor counts as busy while any delayed task is still pending, not only while the
    // given runnable runs.
    return super.isIdle(runnable) && pendingEntries.isEmpty();
  }

  private synchronized long getScheduledTime(Runnable runnable) {
    ScheduledSentinelExecutor$Entry entry = pendingEntries.get(runnable);
    return entry == null ? Long.MAX_VALUE : entry.scheduledTime;
  }

  private synchronized void scheduleInternal(final Runnable runnable, long scheduledTime) {
    long now = clock.now();

    // We shouldn't schedule anything in the past.
    final long delay = Math.max(now, scheduledTime) - now;

    final ListenableScheduledFuture<?> future = scheduledExecutor.schedule(
            new Runnable() {
              @Override
              public void run() {
                execute(runnable);
              }
            },
            delay, TimeUnit.MILLISECONDS);

    // Removes the entry once the future finishes or is cancelled.
    Futures.addCallback(future, new FutureCallback<Object>() {
      @Override
      public void onSuccess(@Nullable Object o) {
        removeIfCurrent(runnable, future);
      }

      @Override
      public void onFailure(Throwable throwable) {
        removeIfCurrent(runnable, future);
      }
    }, MoreExecutors.directExecutor());

    pendingEntries.put(runnable, new ScheduledSentinelExecutor$Entry(future, now + delay));
  }

  /**
   * Checks the future's identity so that a cancelled older future completing late cannot remove a
   * newer schedule of the same runnable.
   */
  private synchronized void removeIfCurrent(Runnable runnable, ScheduledFuture<?> future) {
    ScheduledSentinelExecutor$Entry entry = pendingEntries.get(runnable);
    if (entry != null) {
      if (entry.future == future) {
        pendingEntries.remove(runnable);
      }
    }
  }
}
