package com.facebook.debug.tracer;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Times named sections of work on the calling thread: begin opens a section, end closes the
 * innermost one, flush writes the closed sections with their durations to the log and forgets
 * them.
 */
public final class Tracer {
  /**
   * Each entry is {name, start ms}; each thread has its own stack.
   */
  private static final ThreadLocal<Deque<Object[]>> OPEN = new ThreadLocal<Deque<Object[]>>() {
    @Override
    protected Deque<Object[]> initialValue() {
      return new ArrayDeque<>();
    }
  };
  private static final ThreadLocal<List<String>> DONE = new ThreadLocal<List<String>>() {
    @Override
    protected List<String> initialValue() {
      return new ArrayList<>();
    }
  };

  private Tracer() {
  }

  public static void begin(String name) {
    OPEN.get().push(new Object[] {name, SystemClock.elapsedRealtime()});
  }

  public static void end() {
    Deque<Object[]> open = OPEN.get();
    // An end with no open section is ignored.
    if (open.isEmpty()) {
      return;
    }
    Object[] section = open.pop();
    long took = SystemClock.elapsedRealtime() - (Long) section[1];
    StringBuilder line = new StringBuilder();
    // Indentation is the depth left after popping: two spaces per enclosing section.
    for (int i = 0; i < open.size(); i++) {
      line.append("  ");
    }
    // Lines are added as sections end, so inner ones come before outer ones. begin A, begin B,
    // end, end gives "  B: 5 ms", then "A: 12 ms".
    DONE.get().add(line.append(section[0]).append(": ").append(took).append(" ms").toString());
  }

  /**
   * Writes only this thread's ended sections; sections still open are neither written nor removed.
   */
  public static void flush(String tag) {
    List<String> done = DONE.get();
    for (String line : done) {
      Log.d(tag, line);
    }
    done.clear();
  }
}
