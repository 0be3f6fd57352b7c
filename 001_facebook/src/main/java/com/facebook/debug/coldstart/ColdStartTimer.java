package com.facebook.debug.coldstart;

import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;

/**
 * Measures the app's cold start: the time since the process first asked for the timer, until
 * reset; 0 once reset.
 */
public class ColdStartTimer {
  private static volatile ColdStartTimer instance;

  private final MonotonicClock clock;
  private final long startTimeMs;
  private boolean running = true;

  ColdStartTimer(MonotonicClock clock) {
    this.clock = clock;
    this.startTimeMs = clock.now();
  }

  public static ColdStartTimer getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ColdStartTimer.class) {
        if (instance == null) {
          instance = new ColdStartTimer(RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return instance;
  }

  public synchronized long getElapsedTimeMs() {
    return running ? clock.now() - startTimeMs : 0;
  }

  public synchronized void reset() {
    running = false;
  }
}
