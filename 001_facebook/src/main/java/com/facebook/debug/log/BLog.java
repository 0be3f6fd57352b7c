package com.facebook.debug.log;

import android.util.Log;

/**
 * The app's log: each call writes one line to android.util.Log under the given tag, from a plain
 * message or from a format and its arguments.
 */
public final class BLog {
  private BLog() {
  }

  public static void log(String tag, String msg) {
    Log.d(tag, msg);
  }

  public static void warn(String tag, String msg) {
    Log.w(tag, msg);
  }

  public static void warn(String tag, String msg, Throwable t) {
    Log.w(tag, msg, t);
  }

  public static void error(String tag, String msg) {
    Log.e(tag, msg);
  }

  /**
   * A Throwable third argument picks this overload rather than the varargs one.
   */
  public static void error(String tag, String msg, Throwable t) {
    Log.e(tag, msg, t);
  }

  /**
   * format goes through String.format, so a literal % must be written %%.
   */
  public static void error(String tag, String format, Object... args) {
    Log.e(tag, String.format(format, args));
  }

  public static void error(String tag, Throwable t, String format, Object... args) {
    Log.e(tag, String.format(format, args), t);
  }

  /**
   * The class's simple name is the tag, so classes with the same simple name share it.
   */
  public static void error(Class<?> tag, String msg, Throwable t) {
    Log.e(tag.getSimpleName(), msg, t);
  }

  public static void error(Class<?> tag, Throwable t, String msg) {
    Log.e(tag.getSimpleName(), msg, t);
  }

  public static void error(Class<?> tag, String msg) {
    Log.e(tag.getSimpleName(), msg);
  }
}
