/*
 * Lazily wraps the background looper's handler in one HandlerExecutorService, built under
 * double-checked locking and shared afterwards. Because runImmediatelyOnLooper is false, every
 * task is posted to the looper, even one submitted from the looper's own thread, so it runs after
 * the work already queued there.
 */
package com.facebook.common.executors;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import com.facebook.inject.InjectorLike;

/** Provides the executor of the one background looper thread. */
public final class ListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider {
  private static volatile ListeningScheduledExecutorService instance;

  private ListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider() {
  }

  public static ListeningScheduledExecutorService getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider.class) {
        if (instance == null) {
          instance = new HandlerExecutorService(Handler_ForNonUiThreadMethodAutoProvider.getInstance(injector), false);
        }
      }
    }
    return instance;
  }
}
