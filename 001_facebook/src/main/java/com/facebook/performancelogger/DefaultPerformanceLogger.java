/*
 * Tracks live performance markers in a map keyed by marker id, name and namespace. On end or
 * cancel it removes the marker, computes its duration, and reports it to analytics and the log.
 * Starting a marker replaces any marker with the same key and drops that key's tags. addTag puts a
 * tag on every marker live at that moment; tags are kept in a second map under the same key. Both
 * maps change only under the logger's lock, while finish builds and sends the event outside it.
 * One shared instance is created lazily from the injector.
 */
package com.facebook.performancelogger;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * The marker logger of performance tests and of markers shown in logcat: it is enabled while a
 * performance test runs or the logcat preference (PerformanceLogger.logcatPrefKey) is on. Each
 * marker that ends is reported to analytics as a "perf" event with its duration, and written to
 * the log.
 */
public class DefaultPerformanceLogger implements PerformanceLogger {
  private static final String TAG = "PerfMarker";
  /**
   * Volatile so the double-checked locking in getInstance publishes a fully built logger.
   */
  private static volatile DefaultPerformanceLogger instance;

  private final AnalyticsLogger analyticsLogger;
  private final MonotonicClock clock;
  private final FbSharedPreferences prefs;
  private final PerfTestConfig perfTestConfig;
  /**
   * Live markers by key(); a marker stays here from start until end or cancel.
   */
  private final Map<String, MarkerConfig> markers = new HashMap<>();
  /**
   * Tags added while a marker was live, stored under its key. An entry exists only after addTag
   * has run.
   */
  private final Map<String, Set<AnalyticsTag>> markerTags = new HashMap<>();

  DefaultPerformanceLogger(AnalyticsLogger analyticsLogger, MonotonicClock clock,
      FbSharedPreferences prefs, PerfTestConfig perfTestConfig) {
    this.analyticsLogger = analyticsLogger;
    this.clock = clock;
    this.prefs = prefs;
    this.perfTestConfig = perfTestConfig;
  }

  public static DefaultPerformanceLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (DefaultPerformanceLogger.class) {
        if (instance == null) {
          instance = new DefaultPerformanceLogger(
              AnalyticsLoggerMethodAutoProvider.getInstance(injector),
              RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
              FbSharedPreferencesImpl.getInstance(injector),
              PerfTestConfig.getInstance(injector));
        }
      }
    }
    return instance;
  }

  public boolean isEnabled() {
    // Either condition enables the logger; the preference counts as off when unset.
    return perfTestConfig.isRunning() || prefs.getBoolean(logcatPrefKey, false);
  }

  private static String key(int markerId, String name, @Nullable String namespace) {
    // A null namespace is written as "null", e.g. marker 7 named "load" gives "7/load/null". This
    // is the key the (module, marker) overloads look up.
    return markerId + "/" + name + "/" + namespace;
  }

  private static String key(MarkerConfig config) {
    return key(config.getMarkerId(), config.getName(), config.getNamespace());
  }

  /** Starts the marker of the config, and its perf stats when asked to. */
  public synchronized void markerStart(MarkerConfig config, boolean startPerfStats) {
    MarkerConfig marker = new MarkerConfig(config);
    // A start time of -1 means none was given, so the clock's current time is used.
    if (marker.getStartTime() == -1) {
      marker.setStartTime(clock.now());
    }
    if (startPerfStats) {
      marker.startPerfStats();
    }
    // Restarting a key discards any tags collected for its earlier run.
    markerTags.remove(key(marker));
    markers.put(key(marker), marker);
  }

  @Override
  public void markerStart(MarkerConfig config) {
    markerStart(config, false);
  }

  @Override
  public void startMarker(int module, String marker, String instanceKey, MarkerType markerType,
      boolean induceSample, Map<String, String> extras) {
    // The instanceKey becomes the namespace. Unless it is null, the (module, marker) overloads,
    // which look up a null namespace, will not find this marker.
    markerStart(new MarkerConfig(module, marker).setNamespace(instanceKey).setExtras(extras));
  }

  @Override
  public void markerEnd(MarkerConfig config) {
    finish(key(config), config.getEndTime(), "success");
  }

  @Override
  public void markerEnd(int module, String marker) {
    finish(key(module, marker, null), -1, "success");
  }

  @Override
  public void markerCancel(MarkerConfig config) {
    finish(key(config), config.getEndTime(), "cancel");
  }

  @Override
  public void markerCancel(int module, String marker) {
    finish(key(module, marker, null), -1, "cancel");
  }

  /**
   * Marker and tags are removed together under the lock, then the event is built and sent outside
   * it. Ending an unknown or already ended key does nothing, so a second end reports nothing.
   * Example: a marker started at 1000, ended with endTime -1 while the clock reads 1250, reports
   * duration_ms 250.
   */
  private void finish(String key, long endTime, String action) {
    MarkerConfig marker;
    Set<AnalyticsTag> markerTagSet;
    synchronized (this) {
      marker = markers.remove(key);
      markerTagSet = markerTags.remove(key);
    }
    if (marker == null) {
      return;
    }
    marker.stopPerfStats();
    long duration = (endTime == -1 ? clock.now() : endTime) - marker.getStartTime();
    HoneyClientEvent event = new HoneyClientEvent("perf")
        .addParameter("marker_id", marker.getMarkerId())
        .addStringParameter("name", marker.getName())
        .addStringParameter("action", action)
        .addParameter("duration_ms", duration);
    if (marker.getExtras() != null) {
      event.addParameters(marker.getExtras());
    }
    if (markerTagSet != null) {
      for (AnalyticsTag tag : markerTagSet) {
        // Each tag becomes its own boolean parameter named "tag_" plus the tag's lower-cased name.
        event.addParameter("tag_" + tag.name().toLowerCase(), true);
      }
    }
    BLog.log(TAG, marker.getName() + " " + action + " in " + duration + " ms");
    analyticsLogger.reportEvent(event);
  }

  /** Writes how long the marker of that name has run to the log. */
  @Override
  public void markerPoint(int module, String marker) {
    MarkerConfig live;
    // Only the lookup is locked; the elapsed time is computed after the lock is released.
    synchronized (this) {
      live = markers.get(key(module, marker, null));
    }
    if (live != null) {
      BLog.log(TAG, marker + " point after " + (clock.now() - live.getStartTime()) + " ms");
    }
  }

  @Override
  public synchronized void markerAnnotate(int module, String marker) {
    MarkerConfig live = markers.get(key(module, marker, null));
    if (live != null) {
      // The extras map is replaced with a new one rather than changed in place, and the marker's
      // own name is the key set to "true".
      Map<String, String> extras = live.getExtras() == null
          ? new HashMap<String, String>()
          : new HashMap<String, String>(live.getExtras());
      extras.put(marker, "true");
      live.setExtras(extras);
    }
  }

  @Override
  public synchronized boolean isMarkerOn(int module, String name, @Nullable String namespace) {
    return markers.containsKey(key(module, name, namespace));
  }

  @Override
  public synchronized boolean isMarkerOn(MarkerConfig config) {
    return markers.containsKey(key(config));
  }

  @Override
  public synchronized void addTag(AnalyticsTag tag) {
    // Only markers live right now get the tag. Markers started later do not, and markerStart
    // clears any tags left under its key.
    for (String liveKey : markers.keySet()) {
      Set<AnalyticsTag> liveTags = markerTags.get(liveKey);
      if (liveTags == null) {
        liveTags = EnumSet.noneOf(AnalyticsTag.class);
        markerTags.put(liveKey, liveTags);
      }
      liveTags.add(tag);
    }
  }
}
