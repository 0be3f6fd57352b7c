package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;

/** Provides each caller a serial executor of its own that runs on the default executor. */
public final class DefaultSerialListeningExecutorService_DefaultExecutorServiceMethodAutoProvider {
  private DefaultSerialListeningExecutorService_DefaultExecutorServiceMethodAutoProvider() {
  }

  public static DefaultSerialListeningExecutorService getInstance(InjectorLike injector) {
    // A new serial executor per call, not cached: each caller keeps its own order while all share
    // the default pool's threads.
    return new DefaultSerialListeningExecutorService(
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        BaseBackgroundWorkLogger.getInstance(injector));
  }
}
