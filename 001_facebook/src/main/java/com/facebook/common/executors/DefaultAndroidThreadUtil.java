/*
 * Checks the calling thread against the main looper's thread, and sends work to the UI thread
 * through a Handler fetched once from Handler_ForUiThreadMethodAutoProvider. The assert methods
 * throw IllegalStateException on the wrong thread, postToUiThread always queues, and runOnUiThread
 * runs the work inline when already on the UI thread.
 */
package com.facebook.common.executors;

import android.os.Handler;
import android.os.Looper;

import com.facebook.inject.InjectorLike;

/** The AndroidThreadUtil of the main looper. */
public class DefaultAndroidThreadUtil implements AndroidThreadUtil {
  private static volatile DefaultAndroidThreadUtil instance;
  private final Handler uiHandler;

  DefaultAndroidThreadUtil(Handler uiHandler) {
    this.uiHandler = uiHandler;
  }

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock, and the second null
   * check keeps two racing first callers from building two instances.
   */
  public static DefaultAndroidThreadUtil getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (DefaultAndroidThreadUtil.class) {
        if (instance == null) {
          instance = new DefaultAndroidThreadUtil(
              Handler_ForUiThreadMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return instance;
  }

  private static boolean isUiThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  @Override
  public void assertOnUiThread() {
    if (!isUiThread()) {
      throw new IllegalStateException("This must run on the UI thread");
    }
  }

  @Override
  public void assertOnNonUiThread() {
    if (isUiThread()) {
      throw new IllegalStateException("This must not run on the UI thread");
    }
  }

  @Override
  public void postToUiThread(Runnable runnable) {
    uiHandler.post(runnable);
  }

  @Override
  public void runOnUiThread(Runnable runnable) {
    // Running inline finishes the work before this call returns, ahead of anything already queued
    // on the handler.
    if (isUiThread()) {
      runnable.run();
    } else {
      uiHandler.post(runnable);
    }
  }
}
