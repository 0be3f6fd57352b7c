/*
 * Adapts an Android Handler to Guava's listening scheduled executor. execute posts to the
 * handler's looper, or runs inline when built with runImmediatelyOnLooper and called on that
 * looper. schedule wraps work in a ScheduledTask, a FutureTask posted for a fixed uptime that also
 * acts as the returned future. Shutdown, fixed-rate and fixed-delay scheduling throw
 * UnsupportedOperationException, and isShutdown and isTerminated always report false.
 */
package com.facebook.common.executors;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.common.util.concurrent.AbstractListeningExecutorService;
import com.google.common.util.concurrent.ExecutionList;
import com.google.common.util.concurrent.ListenableScheduledFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a handler's looper thread: the UI thread's or the one background looper's. The
 * looper lives as long as the process, so this executor can't be shut down.
 */
class HandlerExecutorService extends AbstractListeningExecutorService
    implements ListeningScheduledExecutorService {
  private final Handler handler;
  private final boolean runImmediatelyOnLooper;

  /** With runImmediatelyOnLooper, a task executed on the looper's own thread runs at once. */
  HandlerExecutorService(Handler handler, boolean runImmediatelyOnLooper) {
    this.handler = handler;
    this.runImmediatelyOnLooper = runImmediatelyOnLooper;
  }

  @Override
  public void execute(Runnable command) {
    // Comparing loopers tells whether the caller is on the handler's thread; when it isn't, or
    // inline running is off, the command is queued behind earlier posts.
    if (runImmediatelyOnLooper && Looper.myLooper() == handler.getLooper()) {
      command.run();
    } else {
      handler.post(command);
    }
  }

  @Override
  public ListenableScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
    return schedule(Executors.callable(command), delay, unit);
  }

  @Override
  public <V> ListenableScheduledFuture<V> schedule(Callable<V> callable, long delay,
      TimeUnit unit) {
    // The deadline is on the uptime clock, the same clock postAtTime uses; for example, a delay of
    // 2 seconds at uptime 10,000 ms gives 12,000.
    ScheduledTask<V> task =
        new ScheduledTask<>(callable, SystemClock.uptimeMillis() + unit.toMillis(delay));
    handler.postAtTime(task, task.runAtUptimeMillis);
    return task;
  }

  @Override
  public ListenableScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay,
      long period, TimeUnit unit) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ListenableScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay,
      long delay, TimeUnit unit) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void shutdown() {
    throw new UnsupportedOperationException();
  }

  @Override
  public List<Runnable> shutdownNow() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isShutdown() {
    return false;
  }

  @Override
  public boolean isTerminated() {
    return false;
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) {
    throw new UnsupportedOperationException();
  }

  /**
   * Both the runnable posted to the handler and the future handed back to the caller; running it
   * computes the callable's value and completes the future.
   */
  private class ScheduledTask<V> extends FutureTask<V> implements ListenableScheduledFuture<V> {
    final long runAtUptimeMillis;
    private final ExecutionList listeners = new ExecutionList();

    ScheduledTask(Callable<V> callable, long runAtUptimeMillis) {
      super(callable);
      this.runAtUptimeMillis = runAtUptimeMillis;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
      listeners.add(listener, executor);
    }

    /**
     * done runs on completion and on cancel: removeCallbacks drops a still-pending post of a
     * cancelled task, and then the listeners added through addListener are run.
     */
    @Override
    protected void done() {
      handler.removeCallbacks(this);
      listeners.execute();
    }

    @Override
    public long getDelay(TimeUnit unit) {
      return unit.convert(runAtUptimeMillis - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Orders tasks by time left; a task whose time has passed has a negative delay and sorts
     * first.
     */
    @Override
    public int compareTo(Delayed other) {
      return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
    }
  }
}
