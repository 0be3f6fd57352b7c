package com.facebook.common.executors;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import com.facebook.inject.InjectorLike;

/** Provides the UI-thread executor that runs a task at once when given it on the UI thread. */
public final class ListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider {
  private static volatile ListeningScheduledExecutorService instance;

  private ListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider() {
  }

  public static ListeningScheduledExecutorService getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider.class) {
        if (instance == null) {
          // true: a task executed on the UI thread runs inline before execute returns; from other
          // threads it is posted.
          instance = new HandlerExecutorService(Handler_ForUiThreadMethodAutoProvider.getInstance(injector), true);
        }
      }
    }
    return instance;
  }
}
