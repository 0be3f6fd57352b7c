package com.facebook.common.init;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

/**
 * Lets services and receivers that Android starts on their own wait until the app has run its
 * start-up initialization.
 */
public final class AppInitLockHelper {
  /**
   * Count of one: the first markInitialized opens it for good, and later calls change nothing.
   */
  private static final CountDownLatch initialized = new CountDownLatch(1);

  private AppInitLockHelper() {
  }

  /** Called once the app's initialization has run; releases every waiting caller. */
  public static void markInitialized() {
    initialized.countDown();
  }

  /** Blocks until the app has initialized. */
  public static void waitForInit(Context context) {
    boolean interrupted = false;
    // An interrupt does not end the wait; it is remembered and restored once initialization is
    // done.
    while (true) {
      try {
        initialized.await();
        break;
      } catch (InterruptedException e) {
        interrupted = true;
      }
    }
    if (interrupted) {
      Thread.currentThread().interrupt();
    }
  }
}
