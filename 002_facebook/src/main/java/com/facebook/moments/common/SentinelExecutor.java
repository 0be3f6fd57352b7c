package com.facebook.moments.common;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Serial executor keyed by task. When a task is submitted while the same task is still running,
 * the executor runs it once more after the current run completes.
 */
public class SentinelExecutor implements Executor {
  /**
   * Used only as a log tag by name; nothing here reads it.
   */
  static final String tag = SentinelExecutor.class.getSimpleName();
  private ListeningExecutorService listeningExecutor;
  /**
   * Keyed by the submitted Runnable or AsyncCallable itself, so two equal objects share one slot.
   * At most one running and one pending future exist per key.
   */
  @GuardedBy("this") private Map<Object, SettableFuture<?>> runningFutures;
  /**
   * A key has a pending future only while it also has a running one; isIdle checks this.
   */
  @GuardedBy("this") private Map<Object, SettableFuture<?>> pendingFutures;

  public SentinelExecutor(ExecutorService executor) {
    this.listeningExecutor = MoreExecutors.listeningDecorator(executor);
    runningFutures = Maps.newHashMap();
    pendingFutures = Maps.newHashMap();
  }

  @Override
  public void execute(final Runnable runnable) {
    submitRunnable(runnable, null);
  }

  public final ListenableFuture<?> submit(final Runnable runnable) {
    return submitRunnable(runnable, null);
  }

  /**
   * Runs inside the monitor, so registering, checking for cancellation and handing the task to the
   * executor happen as one step. A non-null result is the pending future being promoted by
   * onTaskFinished.
   */
  private synchronized SettableFuture<?> submitRunnable(
    final Runnable runnable,
    final @Nullable SettableFuture<?> result) {
    if (!registerTask(runnable, result)) {
      // A second submit while running returns the pending future, so every caller in the same
      // window shares one extra run.
      return Preconditions.checkNotNull(getPendingFuture(runnable));
    }

    final SettableFuture<?> currentTask = getRunningFuture(runnable);
    Preconditions.checkNotNull(currentTask);
    Preconditions.checkState(result == null || result == currentTask);
    // A pending future cancelled before promotion is never started. Clearing the slot right away
    // keeps a cancelled entry from blocking later submits.
    if (currentTask.isCancelled()) { // if cancelled before started running
      onTaskFinished(runnable);
      return currentTask;
    }

    // start running runnable if not already running
    final ListenableFuture listenable = listeningExecutor.submit(runnable);
    // The slot is cleared before the future is completed. A listener on the future that resubmits
    // therefore starts a new run instead of being queued behind a finished one.
    Futures.addCallback(
      listenable,
      new FutureCallback<Object>() {
        public void onSuccess(@Nullable Object o) {
          onTaskFinished(runnable); // start next in queue;
          currentTask.set(null);
        }

        public void onFailure(Throwable t) {
          onTaskFinished(runnable); // start next in queue;
          currentTask.setException(t);
        }
      }, listeningExecutor);

    // Cancelling the returned future interrupts the underlying run. That run then fails with a
    // cancellation, onFailure clears the slot, and setException on an already-cancelled future has
    // no effect.
    currentTask.addListener(
      new Runnable() {
        @Override
        public void run() {
          if (currentTask.isCancelled()) listenable.cancel(true);
        }
      }, MoreExecutors.directExecutor());

    return currentTask;
  }

  public final void submitAsync(final AsyncCallable callable) {
    submitCallable(callable, null);
  }

  /**
   * Mirrors submitRunnable for AsyncCallable keys. The value the callable's future yields is
   * dropped, and callers only see completion or failure.
   */
  private synchronized SettableFuture<?> submitCallable(
    final AsyncCallable callable,
    final @Nullable SettableFuture<?> result) {
    if (!registerTask(callable, result)) {
      return Preconditions.checkNotNull(getPendingFuture(callable));
    }

    final SettableFuture<?> currentTask = getRunningFuture(callable);
    Preconditions.checkNotNull(currentTask);
    Preconditions.checkState(result == null || result == currentTask);
    if (currentTask.isCancelled()) { // if cancelled before started running
      onTaskFinished(callable);
      return currentTask;
    }

    // start running callable if not already running
    final ListenableFuture listenable = Futures.submitAsync(callable::call, listeningExecutor);
    Futures.addCallback(
      listenable,
      new FutureCallback<Object>() {
        public void onSuccess(@Nullable Object o) {
          onTaskFinished(callable); // start next in queue;
          currentTask.set(null);
        }

        public void onFailure(Throwable t) {
          onTaskFinished(callable); // start next in queue;
          currentTask.setException(t);
        }
      },
      listeningExecutor);

    currentTask.addListener(
      new Runnable() {
        @Override
        public void run() {
          if (currentTask.isCancelled()) {
            listenable.cancel(true);
          }
        }
      }, MoreExecutors.directExecutor());

    return currentTask;
  }

  /**
   * Cancels the pending run and then the running run of the callable, if they are not done yet.
   */
  public final void cancelTask(final AsyncCallable callable) {
    // The pending run is cancelled first so that onTaskFinished, triggered by the running run's
    // cancellation, does not promote it. These reads are not made under a single lock.
    cancelFuture(getPendingFuture(callable));
    cancelFuture(getRunningFuture(callable));
  }

  private static void cancelFuture(@Nullable SettableFuture<?> future) {
    if (future != null && !future.isDone()) {
      future.cancel(true);
    }
  }

  /**
   * True when nothing is queued for the key, or only cancelled futures remain.
   */
  public synchronized boolean isIdle(Object key) {
    final SettableFuture<?> running = getRunningFuture(key);
    final SettableFuture<?> pending = getPendingFuture(key);
    Preconditions.checkState(running != null || pending == null);
    return (running == null || running.isCancelled())
      && (pending == null || pending.isCancelled());
  }

  private synchronized SettableFuture<?> getRunningFuture(Object key) {
    return runningFutures.get(key);
  }

  private synchronized SettableFuture<?> getPendingFuture(Object key) {
    return pendingFutures.get(key);
  }

  /**
   * Registers the new task. If there is no running task for the key, then this new task is the
   * running one. Otherwise this task becomes the pending one.
   *
   * @return whether the new task becomes the running one and can be started
   */
  private synchronized boolean registerTask(Object key, @Nullable SettableFuture<?> result) {
    // A key with no running future starts at once, reusing the promoted pending future when one is
    // given.
    if (!runningFutures.containsKey(key)) {
      if (result == null) {
        result = SettableFuture.create();
      }
      runningFutures.put(key, result);
    } else {
      // an existing future is only passed in after the running one has been removed
      Preconditions.checkState(result == null);
      SettableFuture<?> pending = pendingFutures.get(key);
      if (pending == null) {
        pendingFutures.put(key, SettableFuture.create());
      } else if (pending.isCancelled()) {
        pendingFutures.put(key, SettableFuture.create());
      }
      return false;
    }
    return true;
  }

  /**
   * Called from the executor's callback thread. It re-enters submitRunnable or submitCallable
   * while holding the same monitor, which the reentrant lock allows.
   */
  final synchronized void onTaskFinished(Object key) {
    runningFutures.remove(key);
    SettableFuture<?> next = pendingFutures.remove(key);
    if (next != null) {
      if (next.isCancelled()) {
        return;
      }
      // Keys that are neither type are dropped without being run.
      if (key instanceof Runnable) {
        submitRunnable((Runnable) key, next);
      } else if (key instanceof AsyncCallable) {
        submitCallable((AsyncCallable) key, next);
      }
    }
  }
}
