/*
 * Builds the handler through ExecutorsModule.provideNonUiThreadHandler on the first getInstance
 * call, with double-checked locking on a volatile field, and returns that same handler on every
 * later call.
 */
package com.facebook.common.executors;

import android.os.Handler;

import com.facebook.inject.InjectorLike;

/** Provides the handler of the one background looper thread. */
public final class Handler_ForNonUiThreadMethodAutoProvider {
  private static volatile Handler instance;

  private Handler_ForNonUiThreadMethodAutoProvider() {
  }

  public static Handler getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (Handler_ForNonUiThreadMethodAutoProvider.class) {
        if (instance == null) {
          instance = ExecutorsModule.provideNonUiThreadHandler();
        }
      }
    }
    return instance;
  }
}
