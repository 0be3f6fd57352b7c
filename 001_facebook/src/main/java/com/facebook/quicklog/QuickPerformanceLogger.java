package com.facebook.quicklog;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.lwperf.perfstats.PerfStats;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Measures markers: a span of time per marker id and instance key, from its start to its end
 * (action 2) or cancel (action 3), with points, annotations and tags on the way.
 */
public interface QuickPerformanceLogger {
  /** Starts the marker; a start time of -1 means now. */
  void markerStart(int markerId, int instanceKey, String name, long startTime, boolean forceLog,
      @Nullable PerfStats perfStats);

  void markerEnd(int markerId, int instanceKey, short action);

  /** Starts the marker of instance key 0 now. */
  default void markerStart(int markerId) {
    // This uses instance key 0, so markerEnd(int) ends the same marker.
    markerStart(markerId, 0);
  }

  /** Starts the marker now, unnamed. */
  default void markerStart(int markerId, int instanceKey) {
    // It passes no name, a start time of -1 (now), no forced logging and no perf stats.
    markerStart(markerId, instanceKey, null, -1, false, null);
  }

  /** Ends the marker of instance key 0 now, as a success. */
  default void markerEnd(int markerId) {
    // Action 2 is the success end; instance key 0 matches markerStart(int).
    markerEnd(markerId, 0, (short) 2);
  }

  /** Ends the marker; an end time of -1 means now. */
  void markerEnd(int markerId, int instanceKey, short action, long endTime);

  void markerPoint(int markerId, int instanceKey);

  void markerAnnotate(int markerId, int instanceKey, Map<String, String> annotations);

  void markerAnnotate(int markerId, int instanceKey, String key, String value);

  void markerAnnotate(int markerId, int instanceKey, String annotation);

  void markerTag(int markerId, int instanceKey, Set<AnalyticsTag> tags);

  boolean isMarkerOn(int markerId, int instanceKey);

  /** Tags every marker that ends from now on. */
  void addTag(AnalyticsTag tag);
}
