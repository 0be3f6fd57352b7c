/*
 * Builds the default executor lazily through ExecutorsModule.provideDefaultExecutorService,
 * passing it the shared ThreadPoolFactory. Double-checked locking on the volatile field builds
 * only one even when first callers race, and every later call, including those that come through
 * the scheduled-executor provider, returns that one.
 */
package com.facebook.common.executors;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import com.facebook.inject.InjectorLike;

/** Provides the one default executor, shared by all its users. */
public final class ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider {
  private static volatile ListeningScheduledExecutorService instance;

  private ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider() {
  }

  public static ListeningScheduledExecutorService getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.class) {
        if (instance == null) {
          instance = ExecutorsModule.provideDefaultExecutorService(ThreadPoolFactory.getInstance(injector));
        }
      }
    }
    return instance;
  }
}
