/*
 * Counts events by name within fixed one-minute windows. The counts are state shared by all
 * callers and guarded by the instance lock. reportEvent opens a new window once a minute or more
 * has passed since minuteStart, clearing every count. It then raises the count for the event's
 * name and warns on the first event over the limit.
 */
package com.facebook.analytics.throttling;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.common.time.SystemClock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the events of each name per minute and warns when a name is logged more than
 * MAX_EVENTS_PER_MINUTE times in one minute, once per name and minute.
 */
public class AnalyticsHighEventsRateReporter {
  static final int MAX_EVENTS_PER_MINUTE = 100;
  private static final long MINUTE_MS = 60_000L;
  private static final String TAG = AnalyticsHighEventsRateReporter.class.getSimpleName();
  private static volatile AnalyticsHighEventsRateReporter instance;

  private final SystemClock clock;
  private final Map<String, Integer> counts = new HashMap<>();
  /**
   * Windows are fixed, not sliding. A burst of 150 events split 75 and 75 across a window boundary
   * never warns.
   */
  private long minuteStart;

  AnalyticsHighEventsRateReporter(SystemClock clock) {
    this.clock = clock;
  }

  public static AnalyticsHighEventsRateReporter getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (AnalyticsHighEventsRateReporter.class) {
        if (instance == null) {
          instance = new AnalyticsHighEventsRateReporter(
              SystemClockMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return instance;
  }

  public synchronized void reportEvent(HoneyAnalyticsEvent event) {
    long now = clock.now();
    if (now - minuteStart >= MINUTE_MS) {
      counts.clear();
      minuteStart = now;
    }
    Integer count = counts.get(event.getName());
    int next = count == null ? 1 : count + 1;
    counts.put(event.getName(), next);
    // Testing for equality, not >, fires the warning only on the 101st event of a name in a
    // window. Events 102 onward stay silent until the counts are cleared.
    if (next == MAX_EVENTS_PER_MINUTE + 1) {
      BLog.warn(TAG, "More than " + MAX_EVENTS_PER_MINUTE + " " + event.getName()
          + " events in a minute");
    }
  }
}
