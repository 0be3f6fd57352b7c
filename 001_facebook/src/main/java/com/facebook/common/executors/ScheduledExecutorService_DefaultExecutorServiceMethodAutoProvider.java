/*
 * Keeps no instance of its own: it returns whatever the default-executor provider holds, so
 * scheduled work and plain submitted work share that one executor and its threads.
 */
package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

/** Provides the default executor to those that schedule on it. */
public final class ScheduledExecutorService_DefaultExecutorServiceMethodAutoProvider {
  private ScheduledExecutorService_DefaultExecutorServiceMethodAutoProvider() {
  }

  public static ListeningScheduledExecutorService getInstance(InjectorLike injector) {
    return ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
  }
}
