package com.facebook.performancelogger;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.lwperf.perfstats.PerfStats;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.common.util.TriState;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/** Represents all the supported fields on performance markers. **/
public class MarkerConfig {
  private String name;
  private String uuid;
  private int markerId;
  @Nullable private String namespace;
  /**
   * A value of -1 in the time fields means the value was never set.
   */
  private double sampleRate = 0;
  private long startTime = -1;
  private long endTime = -1;
  private boolean sampled = true;
  private boolean forceLog;
  /**
   * A null value means no tags are set; hasTag then returns true for any non-null tag.
   */
  private Set<AnalyticsTag> tags;
  private boolean skipDefault = false;
  private Map<String, String> extras;
  private long startTimestamp = -1;
  private long endTimestamp = -1;
  @Nullable private String tagName;
  @Nullable private String tagValue;
  private PerfTestConfig perfTestConfig;

  @Nullable private PerfStats perfStats;
  private double sampleRateValue;

  private TriState samplingState = TriState.UNSET;

  public MarkerConfig(final int markerId, final String name) {
    this.name = name;
    // Every new config gets a fresh random id; the copy constructor keeps the original's id.
    this.uuid = SafeUUIDGenerator.randomUUID().toString();
    this.markerId = markerId;
  }

  public MarkerConfig(final MarkerConfig original) {
    this.markerId = original.markerId;
    this.uuid = original.uuid;
    this.name = original.name;
    this.namespace = original.namespace;
    this.sampleRate = original.sampleRate;
    this.startTime = original.startTime;
    this.endTime = original.endTime;
    this.startTimestamp = original.startTimestamp;
    this.endTimestamp = original.endTimestamp;
    this.sampled = original.sampled;
    this.forceLog = original.forceLog;
    // Tags are shared with the original, but extras are copied into a new HashMap, so later
    // changes to the copy's extras do not reach the original.
    this.tags = original.tags;
    this.skipDefault = original.skipDefault;
    this.extras = original.extras != null ? new HashMap<>(original.extras) : null;
    this.tagName = original.tagName;
    this.tagValue = original.tagValue;
    this.perfStats = original.perfStats;
    this.sampleRateValue = original.sampleRateValue;
    this.samplingState = original.samplingState;
  }

  /** Sets the namespace of the MarkerConfig **/
  public final MarkerConfig setNamespace(@Nullable final String namespace) {
    this.namespace = namespace;
    return this;
  }

  /** Returns the analytics tags of the MarkerConfig **/
  public final Set<AnalyticsTag> getTags() {
    return tags;
  }

  /** Sets the currently captured start time **/
  public final MarkerConfig setStartTime(final long startTime) {
    this.startTime = startTime;
    return this;
  }

  /** Sets the currently captured end time **/
  public final MarkerConfig setEndTime(final long endTime) {
    this.endTime = endTime;
    return this;
  }

  /** Sets the start timestamp **/
  public final MarkerConfig setStartTimestamp(final long startTimestamp) {
    this.startTimestamp = startTimestamp;
    return this;
  }

  /** Sets the end timestamp **/
  public final MarkerConfig setEndTimestamp(final long endTimestamp) {
    this.endTimestamp = endTimestamp;
    return this;
  }

  /** Sets the performance statistics for the marker **/
  public final MarkerConfig setPerfStats(final PerfStats perfStats) {
    this.perfStats = perfStats;
    return this;
  }

  public final void startPerfStats() {
    if (perfStats != null) {
      perfStats.start();
    }
  }

  public final void stopPerfStats() {
    if (perfStats != null) {
      perfStats.stop();
    }
  }

  /** Sets the sampling rate. The marker is sampled with the given probability unless a perf test is running. **/
  public final MarkerConfig setSampleRate(double rate) {
    // The rate is stored in both sampleRateValue and the sampleRate field returned by
    // getSampleRate.
    this.sampleRateValue = rate;
    this.sampleRate = rate;
    if (perfTestConfig == null) {
      perfTestConfig = new PerfTestConfig();
    }
    // A running perf test forces sampling. Otherwise a rate of 0 never samples, since
    // Math.random() is never below 0, and a rate of 1 or more always samples.
    if (perfTestConfig.isRunning() || Math.random() < rate) {
      sampled = true;
    } else {
      sampled = false;
    }
    return this;
  }

  /**
   * Returns the name of the Marker **/
  public final String getName() {
    return name;
  }

  /**
   * Returns the namespace **/
  @Nullable
  public final String getNamespace() {
    return namespace;
  }

  final boolean isSampled() {
    return sampled;
  }

  /**
   * Returns true if the tag is non-null and no tags are set or the tags contain it **/
  public synchronized final boolean hasTag(final AnalyticsTag nameToCheck) {
    return nameToCheck != null && (tags == null || tags.contains(nameToCheck));
  }

  /**
   * Returns the currently captured start time **/
  public final long getStartTime() {
    return startTime;
  }

  /**
   * Returns the currently captured end time **/
  public final long getEndTime() {
    return endTime;
  }

  /**
   * Returns the start timestamp **/
  public final long getStartTimestamp() {
    return startTimestamp;
  }

  /**
   * Returns the end timestamp **/
  public final long getEndTimestamp() {
    return endTimestamp;
  }

  /**
   * Gets the id **/
  public final String getUuid() {
    return uuid;
  }

  /**
   * Get the sample rate **/
  public final double getSampleRate() {
    return sampleRate;
  }

  public final boolean getForceLog() {
    return forceLog;
  }

  public final Map<String, String> getExtras() {
    return extras;
  }

  @Nullable public final PerfStats getPerfStats() {
    return perfStats;
  }

  /**
   * The immutable map is stored as given, without a copy.
   */
  public final MarkerConfig setExtras(final ImmutableMap<String, String> extras) {
    this.extras = extras;
    return this;
  }

  public final MarkerConfig setExtras(final Map<String, String> extras) {
    if (extras == null) {
      this.extras = null;
    } else if (extras instanceof ImmutableMap) {
      setExtras((ImmutableMap<String, String>) extras);
    } else {
      // Any other mutable map goes through Maps.a, and the result is stored in place of the
      // caller's map.
      this.extras = Maps.newHashMap(extras);
    }
    return this;
  }

  public final boolean isSkipDefault() {
    return skipDefault;
  }

  /** Sets the tag name and value associated with this performance marker **/
  public final MarkerConfig setTag(@Nullable final String tagName, @Nullable final String tagValue) {
    this.tagName = tagName;
    this.tagValue = tagValue;
    return this;
  }

  @Nullable public final String getTagName() {
    return tagName;
  }

  @Nullable public final String getTagValue() {
    return tagValue;
  }

  public final int getMarkerId() {
    return markerId;
  }

  public final TriState getSamplingState() {
    return samplingState;
  }

  public final void forceSample() {
    samplingState = TriState.YES;
  }

  public final MarkerConfig setSampling(final boolean sampling) {
    return setSamplingState(TriState.valueOf(sampling));
  }

  private MarkerConfig setSamplingState(TriState state) {
    // Once forceSample sets YES, the sampling state stays YES; later setSampling calls cannot
    // clear it.
    if (this.samplingState != TriState.YES) {
      // A null state is stored as UNSET.
      this.samplingState = state != null ? state : TriState.UNSET;
    }
    return this;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("id", uuid)
        .add("name", name)
        .add("namespace", namespace)
        .toString();
  }
}
