package com.facebook.common.executors;

/** Checks of the calling thread, and running work on the UI thread. */
public interface AndroidThreadUtil {
  /**
   * Fails unless the caller runs on the main looper's thread.
   */
  void assertOnUiThread();

  /**
   * Fails when the caller runs on the main looper's thread.
   */
  void assertOnNonUiThread();

  /** Posts the runnable to the UI thread, also when called on it. */
  void postToUiThread(Runnable runnable);

  /** Runs the runnable at once when called on the UI thread, else posts it there. */
  void runOnUiThread(Runnable runnable);
}
