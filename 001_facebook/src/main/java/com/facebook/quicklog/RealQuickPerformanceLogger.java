/*
 * Tracks live markers in a map keyed by marker id and instance key packed into one long. Each
 * marker holds its start time, points, annotations, tags and optional PerfStats. Calls on a marker
 * that is not live are ignored. Ending a marker removes it and turns it into a "perf" analytics
 * event under the lock; the event is reported after the lock is released. One shared instance is
 * created lazily from the injector.
 */
package com.facebook.quicklog;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.lwperf.perfstats.PerfStats;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Keeps the live markers in memory and reports each one that ends or is cancelled to analytics as
 * a "perf" event: marker id and name, action, duration, points, annotations and tags.
 */
public class RealQuickPerformanceLogger implements QuickPerformanceLogger {
  static final String EVENT_NAME = "perf";
  /**
   * Volatile so the double-checked locking in getInstance publishes a fully built logger.
   */
  private static volatile RealQuickPerformanceLogger instance;

  private final AnalyticsLogger analyticsLogger;
  private final MonotonicClock clock;
  /**
   * Live markers by key(). Starting the same id and instance key again replaces the earlier marker
   * and everything it collected.
   */
  private final Map<Long, Marker> markers = new HashMap<>();

  RealQuickPerformanceLogger(AnalyticsLogger analyticsLogger, MonotonicClock clock) {
    this.analyticsLogger = analyticsLogger;
    this.clock = clock;
  }

  public static RealQuickPerformanceLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (RealQuickPerformanceLogger.class) {
        if (instance == null) {
          instance = new RealQuickPerformanceLogger(
              AnalyticsLoggerMethodAutoProvider.getInstance(injector),
              RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return instance;
  }

  private static long key(int markerId, int instanceKey) {
    // The marker id fills the high 32 bits and the instance key the low 32. The mask stops a
    // negative instance key from sign-extending over the id. For example, id 1 with instance key
    // -1 gives 0x00000001FFFFFFFF; without the mask it would be -1L for every id.
    return ((long) markerId << 32) | (instanceKey & 0xffffffffL);
  }

  private long timeOrNow(long time) {
    // A time of -1 means the clock's current time.
    return time == -1 ? clock.now() : time;
  }

  @Override
  public synchronized void markerStart(int markerId, int instanceKey, String name, long startTime,
      boolean forceLog, @Nullable PerfStats perfStats) {
    Marker marker = new Marker(markerId, name, timeOrNow(startTime), perfStats);
    markers.put(key(markerId, instanceKey), marker);
    // PerfStats starts only after the marker is stored.
    if (perfStats != null) {
      perfStats.start();
    }
  }

  @Override
  public void markerEnd(int markerId, int instanceKey, short action) {
    markerEnd(markerId, instanceKey, action, -1);
  }

  @Override
  public void markerEnd(int markerId, int instanceKey, short action, long endTime) {
    Marker marker;
    HoneyClientEvent event;
    // The event is built while the lock is held, and analytics reporting happens after the lock is
    // released.
    synchronized (this) {
      marker = markers.remove(key(markerId, instanceKey));
      if (marker == null) {
        return;
      }
      // Example: started at 500, ended with endTime -1 while the clock reads 800, gives
      // duration_ms 300.
      event = marker.toEvent(action, timeOrNow(endTime));
    }
    analyticsLogger.reportEvent(event);
  }

  @Override
  public synchronized void markerPoint(int markerId, int instanceKey) {
    Marker marker = markers.get(key(markerId, instanceKey));
    if (marker != null) {
      // A point is an offset from the marker's start, e.g. a point at clock 650 on a marker
      // started at 500 adds 150.
      marker.points.add(clock.now() - marker.startTime);
    }
  }

  @Override
  public synchronized void markerAnnotate(int markerId, int instanceKey,
      Map<String, String> annotations) {
    // Each entry goes through the single-key overload. Java monitors are reentrant, so the nested
    // synchronized call does not block.
    for (Map.Entry<String, String> annotation : annotations.entrySet()) {
      markerAnnotate(markerId, instanceKey, annotation.getKey(), annotation.getValue());
    }
  }

  @Override
  public synchronized void markerAnnotate(int markerId, int instanceKey, String key, String value) {
    Marker marker = markers.get(key(markerId, instanceKey));
    if (marker != null) {
      // Annotating the same key again overwrites its earlier value.
      marker.annotations.put(key, value);
    }
  }

  @Override
  public void markerAnnotate(int markerId, int instanceKey, String annotation) {
    // An annotation given without a value is stored as "true".
    markerAnnotate(markerId, instanceKey, annotation, "true");
  }

  @Override
  public synchronized void markerTag(int markerId, int instanceKey, Set<AnalyticsTag> tags) {
    Marker marker = markers.get(key(markerId, instanceKey));
    if (marker != null) {
      marker.tags.addAll(tags);
    }
  }

  @Override
  public synchronized boolean isMarkerOn(int markerId, int instanceKey) {
    return markers.containsKey(key(markerId, instanceKey));
  }

  @Override
  public synchronized void addTag(AnalyticsTag tag) {
    // Only markers live right now get the tag.
    for (Marker marker : markers.values()) {
      marker.tags.add(tag);
    }
  }

  /** A live marker. */
  private static class Marker {
    final int markerId;
    final String name;
    final long startTime;
    @Nullable final PerfStats perfStats;
    /**
     * Offsets in the order markerPoint was called.
     */
    final ArrayNode points = JsonNodeFactory.instance.arrayNode();
    final ObjectNode annotations = JsonNodeFactory.instance.objectNode();
    /**
     * An EnumSet, so adding the same tag twice keeps one copy.
     */
    final Set<AnalyticsTag> tags = EnumSet.noneOf(AnalyticsTag.class);

    Marker(int markerId, String name, long startTime, @Nullable PerfStats perfStats) {
      this.markerId = markerId;
      this.name = name;
      this.startTime = startTime;
      this.perfStats = perfStats;
    }

    HoneyClientEvent toEvent(short action, long endTime) {
      HoneyClientEvent event = new HoneyClientEvent(EVENT_NAME)
          .addParameter("marker_id", markerId)
          .addStringParameter("name", name)
          .addStringParameter("action", action == 2 ? "success" : action == 3 ? "cancel"
              : Short.toString(action))
          .addParameter("duration_ms", endTime - startTime)
          .addParameter("points", points)
          .addParameter("annotations", annotations);
      ArrayNode tagNames = JsonNodeFactory.instance.arrayNode();
      for (AnalyticsTag tag : tags) {
        tagNames.add(tag.name());
      }
      event.addParameter("tags", tagNames);
      if (perfStats != null) {
        // This stops the PerfStats, which happens once per marker because markerEnd removes the
        // marker before calling toEvent.
        perfStats.stop();
        event.addParameter("cpu_ms", perfStats.getCpuTimeMs());
      }
      return event;
    }
  }
}
