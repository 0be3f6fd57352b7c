package com.facebook.moments.start;

import java.util.Map;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire's listener: after each test, waits (five seconds at most) until no thread runs the app's
 * code (its executors and handler threads outlive a test with the app's singletons). Such a thread
 * that calls the Android context (startService, stopService, registerReceiver) while Robolectric
 * sets up the next test finds no activity thread yet, and fails that test.
 */
public class SettleBetweenTests extends RunListener {
  @Override
  public void testFinished(Description description) throws InterruptedException {
    long end = System.currentTimeMillis() + 5_000;
    // Waits for five quiet checks in a row, 20 ms apart, or until five seconds have passed.
    // Running out of time does not fail anything.
    for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; Thread.sleep(20)) {
      quiet = workerRunning() ? 0 : quiet + 1;
    }
  }

  private static boolean workerRunning() {
    for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
      boolean worker = false;
      boolean waitingForWork = false;
      for (StackTraceElement frame : thread.getValue()) {
        String method = frame.getMethodName();
        // A thread counts as the app's when any of its frames is in com.facebook. or standin.
        // code.
        worker |= frame.getClassName().startsWith("com.facebook.")
            || frame.getClassName().startsWith("standin.");
        // A getTask frame (an idle executor thread) or a next frame (a looper waiting for a
        // message) marks the thread as waiting for work.
        waitingForWork |= method.equals("getTask") || method.equals("next");
      }
      // The listener's own thread is excluded.
      if (worker && !waitingForWork && thread.getKey() != Thread.currentThread()) {
        return true;
      }
    }
    return false;
  }
}
