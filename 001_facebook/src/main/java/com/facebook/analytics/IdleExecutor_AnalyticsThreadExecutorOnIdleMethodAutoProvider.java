/*
 * Creates the one analytics executor on the first getInstance call and returns the same one
 * afterwards.
 */
package com.facebook.analytics;

import com.facebook.inject.InjectorLike;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides the analytics thread's executor: one thread of the lowest priority, so events are
 * processed when nothing more urgent runs.
 */
public final class IdleExecutor_AnalyticsThreadExecutorOnIdleMethodAutoProvider {
  private static volatile ExecutorService instance;

  private IdleExecutor_AnalyticsThreadExecutorOnIdleMethodAutoProvider() {
  }

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock, and the second
   * check stops two racing first calls from each making an executor.
   */
  public static ExecutorService getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (IdleExecutor_AnalyticsThreadExecutorOnIdleMethodAutoProvider.class) {
        if (instance == null) {
          // One core and one maximum thread over an unbounded queue, so tasks run one at a time in
          // submission order and are queued, never rejected.
          ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
              new LinkedBlockingQueue<Runnable>(), runnable -> {
                Thread thread = new Thread(runnable, "AnalyticsThread");
                thread.setPriority(Thread.MIN_PRIORITY);
                thread.setDaemon(true);
                return thread;
              });
          // Lets even the core thread end after 30 idle seconds; the next task gets a fresh daemon
          // thread from the factory.
          executor.allowCoreThreadTimeOut(true);
          instance = executor;
        }
      }
    }
    return instance;
  }
}
