/*
 * Lazily wraps the main looper's handler in one HandlerExecutorService, built under double-checked
 * locking and shared afterwards. Because runImmediatelyOnLooper is false, every task is posted,
 * even one submitted on the UI thread, unlike the ForUiThreadImmediate executor, which runs it
 * inline.
 */
package com.facebook.common.executors;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import com.facebook.inject.InjectorLike;

/** Provides the UI-thread executor: each task is posted to the main looper. */
public final class ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider {
  private static volatile ListeningScheduledExecutorService instance;

  private ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider() {
  }

  public static ListeningScheduledExecutorService getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.class) {
        if (instance == null) {
          instance = new HandlerExecutorService(Handler_ForUiThreadMethodAutoProvider.getInstance(injector), false);
        }
      }
    }
    return instance;
  }
}
