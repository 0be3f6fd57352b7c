package com.facebook.performancelogger;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * An API which your code can use to report performance marker information.
 */
@Deprecated
public interface PerformanceLogger {
  /**
   * This preference key is built by extending the base shared-preference key with
   * "perfmarker_to_logcat".
   */
  public static final PrefKey logcatPrefKey = (PrefKey) SharedPrefKeys.BASE.extend("perfmarker_to_logcat");

  /**
   * Adds an {@link AnalyticsTag} to the markers captured by the performance logger.
   *
   * @param tag the tag to attach
   */
  void addTag(AnalyticsTag tag);

  /**
   * Starts a performance marker.
   *
   * @param module the ID for the marker
   * @param marker the name of the marker
   * @param instanceKey generic key to associate this marker with, e.g. module instance
   * @param markerType type of the marker being started
   * @param induceSample whether sampling should be induced for the marker
   * @param extras additional data about the marker
   */
  void startMarker(final int module, final String marker, final String instanceKey,
      final MarkerType markerType, final boolean induceSample, final Map<String, String> extras);

  /**
   * Marks a marker end in the performance log.
   *
   * @param module the ID for the marker
   * @param marker the name of the marker
   */
  void markerEnd(final int module, final String marker);

  /**
   * Adds data to an existing marker in the performance log.
   *
   * @param module the actual marker to add the data to
   * @param marker name for the marker
   */
  void markerAnnotate(final int module, final String marker);

  /**
   * Places a point into the performance marker.
   *
   * @param module the actual marker to add the data to
   * @param marker name for the marker
   */
  void markerPoint(final int module, final String marker);

  /**
   * Checks whether the given marker is on.
   *
   * @param module the ID specifying the marker
   * @param name the name of the marker
   * @param namespace the namespace, can be null
   * @return true if on, false otherwise.
   */
  boolean isMarkerOn(final int module, final String name, @Nullable final String namespace);

  /**
   * Checks to determine if the current marker is on
   *
   * @param module the marker configuration
   * @return true if on, false otherwise.
   */
  boolean isMarkerOn(MarkerConfig module);

  /**
   * Marks a marker start in the performance log.
   *
   * @param config the config to set up this marker with
   */
  void markerStart(final MarkerConfig config);

  /**
   * Marks a marker end in the performance log.
   *
   * @param config the marker configuration for the given marker.
   */
  void markerEnd(final MarkerConfig config);

  /**
   * Cancels a marker.
   *
   * @param module the ID for the marker
   * @param marker the name of the marker
   */
  void markerCancel(final int module, final String marker);

  /**
   * Cancels a marker.
   *
   * @param config the marker configuration for the given marker.
   */
  void markerCancel(final MarkerConfig config);
}
