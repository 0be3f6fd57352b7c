/*
 * Builds the background executor lazily through ExecutorsModule.provideBackgroundExecutorService,
 * passing it the shared ThreadPoolFactory. Double-checked locking on the volatile field ensures
 * that only one is built even when first callers race, and every later call returns that one.
 */
package com.facebook.common.executors;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import com.facebook.inject.InjectorLike;

/** Provides the one background executor. */
public final class ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider {
  private static volatile ListeningScheduledExecutorService instance;

  private ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider() {
  }

  public static ListeningScheduledExecutorService getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider.class) {
        if (instance == null) {
          instance = ExecutorsModule.provideBackgroundExecutorService(ThreadPoolFactory.getInstance(injector));
        }
      }
    }
    return instance;
  }
}
