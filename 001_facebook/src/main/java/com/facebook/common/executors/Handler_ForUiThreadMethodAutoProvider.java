/*
 * On the first getInstance call, builds the handler through
 * ExecutorsModule.provideUiThreadHandler, using double-checked locking on a volatile field, and
 * returns that same handler on every later call.
 */
package com.facebook.common.executors;

import android.os.Handler;

import com.facebook.inject.InjectorLike;

/** Provides the handler of the main looper. */
public final class Handler_ForUiThreadMethodAutoProvider {
  private static volatile Handler instance;

  private Handler_ForUiThreadMethodAutoProvider() {
  }

  public static Handler getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (Handler_ForUiThreadMethodAutoProvider.class) {
        if (instance == null) {
          instance = ExecutorsModule.provideUiThreadHandler();
        }
      }
    }
    return instance;
  }
}
