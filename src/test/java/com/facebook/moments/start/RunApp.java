package com.facebook.moments.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's entry point: runs {@link ShowApp} under Robolectric, outside Surefire, in a
 * JVM of its own. The only argument, when given, is the input file (see ShowApp).
 */
public final class RunApp {
  private RunApp() {
  }

  public static void main(String[] args) {
    if (args.length > 0) {
      // The property ShowApp reads its input path from.
      System.setProperty("start.input", args[0]);
    }
    Result result = new JUnitCore().run(Request.aClass(ShowApp.class));
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    // Exits 0 on success and 1 otherwise. System.exit also ends the threads the app left running.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
