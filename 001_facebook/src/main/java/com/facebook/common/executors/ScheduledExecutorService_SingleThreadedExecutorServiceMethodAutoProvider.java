/*
 * Builds the single-threaded executor lazily through
 * ExecutorsModule.provideSingleThreadedExecutorService, passing it the shared ThreadPoolFactory.
 * Double-checked locking on the volatile field builds only one even when first callers race, and
 * every later call returns that same executor.
 */
package com.facebook.common.executors;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import com.facebook.inject.InjectorLike;

/** Provides the executor of the one shared worker thread. */
public final class ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider {
  private static volatile ListeningScheduledExecutorService instance;

  private ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider() {
  }

  public static ListeningScheduledExecutorService getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider.class) {
        if (instance == null) {
          instance = ExecutorsModule.provideSingleThreadedExecutorService(ThreadPoolFactory.getInstance(injector));
        }
      }
    }
    return instance;
  }
}
