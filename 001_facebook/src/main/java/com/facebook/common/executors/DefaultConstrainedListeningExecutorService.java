/*
 * Caps how many of its tasks run at once on a shared executor. execute only enqueues, then
 * startWorkerIfNeeded hands the executor a worker while fewer than maxConcurrency are running.
 * Each worker polls one task and, on finishing, frees its slot and tries to start another. The
 * running count and the shutdown flag are guarded by this object's monitor, and notifyAll on each
 * finish wakes awaitTermination.
 */
package com.facebook.common.executors;

import com.google.common.util.concurrent.AbstractListeningExecutorService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Runs its tasks on another executor, at most a given number at a time, in the order they came;
 * the others wait in its queue.
 */
public class DefaultConstrainedListeningExecutorService extends AbstractListeningExecutorService {
  private final String name;
  private final int maxConcurrency;
  private final Executor executor;
  private final BlockingQueue<Runnable> queue;
  /**
   * Workers handed to the executor and not yet finished; guarded by this, and kept within
   * 0..maxConcurrency by startWorkerIfNeeded.
   */
  private int running;
  private boolean shutdown;

  public DefaultConstrainedListeningExecutorService(String name, int maxConcurrency,
      Executor executor, BlockingQueue<Runnable> queue, BackgroundWorkLogger logger) {
    this.name = name;
    this.maxConcurrency = maxConcurrency;
    this.executor = executor;
    this.queue = queue;
  }

  @Override
  public void execute(Runnable command) {
    synchronized (this) {
      if (shutdown) {
        throw new RejectedExecutionException(name + " is shut down");
      }
      // offer never blocks, so a bounded queue that is full rejects the task instead of stalling
      // the caller.
      if (!queue.offer(command)) {
        throw new RejectedExecutionException(name + " queue is full");
      }
    }
    startWorkerIfNeeded();
  }

  private void startWorkerIfNeeded() {
    synchronized (this) {
      // Example with maxConcurrency 2 and three tasks: the first two calls raise running to 2, and
      // the third task stays queued until a worker finishes and this check passes again.
      if (running >= maxConcurrency || queue.isEmpty()) {
        return;
      }
      running++;
    }
    executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          // A worker takes whatever task is at the head, not necessarily the one whose execute
          // started it; null is possible if another worker emptied the queue first.
          Runnable task = queue.poll();
          if (task != null) {
            task.run();
          }
        } finally {
          // The finally block frees the slot even when the task throws, so a failing task can't
          // use up the concurrency permanently.
          synchronized (DefaultConstrainedListeningExecutorService.this) {
            running--;
            DefaultConstrainedListeningExecutorService.this.notifyAll();
          }
          // Called outside the lock, so tasks that queued while every slot was busy get a worker
          // without a fresh execute.
          startWorkerIfNeeded();
        }
      }
    });
  }

  @Override
  public synchronized void shutdown() {
    shutdown = true;
  }

  @Override
  public synchronized List<Runnable> shutdownNow() {
    shutdown = true;
    List<Runnable> pending = new ArrayList<>();
    queue.drainTo(pending);
    return pending;
  }

  @Override
  public synchronized boolean isShutdown() {
    return shutdown;
  }

  @Override
  public synchronized boolean isTerminated() {
    return shutdown && running == 0 && queue.isEmpty();
  }

  @Override
  public synchronized boolean awaitTermination(long timeout, TimeUnit unit)
      throws InterruptedException {
    long end = System.nanoTime() + unit.toNanos(timeout);
    // Loops because timedWait can wake early or spuriously; the remaining time is recomputed from
    // the fixed deadline each pass.
    while (!isTerminated()) {
      long left = end - System.nanoTime();
      if (left <= 0) {
        return false;
      }
      TimeUnit.NANOSECONDS.timedWait(this, left);
    }
    return true;
  }
}
