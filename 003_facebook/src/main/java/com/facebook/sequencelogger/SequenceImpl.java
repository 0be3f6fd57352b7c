/*
 * Tracks one timed sequence instance by writing named points, each with a monotonic timestamp,
 * into a SequenceData it owns, and by holding status values (instance id, active, cancelled) that
 * callers set. Every point method returns this so calls can be chained, and the methods without a
 * timestamp argument use the monotonic clock's current time. The constructor converts the
 * monotonic start time to wall-clock time once, so all later points stay on the monotonic clock.
 * appendData, flush, toEvent and markTimestamp pass straight through to the data holder.
 */
package com.facebook.sequencelogger;

import com.facebook.common.build.BuildConstants;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.List;

import javax.annotation.Nullable;

class SequenceImpl<T extends SequenceDefinition> implements Sequence<T>
{
  static boolean debug = false;
  private final T definition;
  private final String name;
  private final MonotonicClock clock;
  /**
   * Owned holder that every recording method writes into; this class keeps no points of its own.
   */
  private final SequenceData data;
  private int instanceId;
  private boolean active;
  private boolean cancelled;
  private boolean pending = false;

  SequenceImpl(T definition, @Nullable String name, MonotonicClock monotonicClock, Clock clock, long timeMonotonicMs, @Nullable ImmutableMap<String, String> metadata, @Nullable Boolean flag)
  {
    this.definition = Preconditions.checkNotNull(definition);
    this.name = name;
    // Only the monotonic clock is kept; the wall clock is used once, in computeStartTime, and then
    // dropped.
    this.clock = monotonicClock;
    this.data = new SequenceData(definition.getEventName(), definition.getName(), name, timeMonotonicMs, computeStartTime(timeMonotonicMs, clock, monotonicClock), definition.getExtras(), metadata, flag);
    this.instanceId = 0;
  }

  @Override
  public final Sequence<T> recordPoint(String name)
  {
    // Timestamps the point with the monotonic clock's current time.
    return recordPointAt(name, this.clock.now());
  }

  private Sequence<T> recordPointAt(String name, long timeMonotonicMs)
  {
    this.data.recordPoint(name.toString(), timeMonotonicMs, null);
    if (debug) {
      this.definition.getName();
    }
    return this;
  }

  @Override
  public final Sequence<T> markPointAt(String name, long timeMonotonicMs)
  {
    return markPointInternal(name, null, null, timeMonotonicMs);
  }

  private Sequence<T> markPointInternal(String name, @Nullable String instanceKey, @Nullable ImmutableMap<String, String> metadata, long timeMonotonicMs)
  {
    Preconditions.checkNotNull(name);
    this.data.markPoint(name.toString(), null, timeMonotonicMs, null, null);
    if (debug) {
      this.definition.getName();
    }
    return this;
  }

  @Override
  public final Sequence<T> markPoint(String name)
  {
    // Uses the monotonic clock's current time and passes no metadata.
    return markPointWithData(name, null, this.clock.now());
  }

  @Override
  public final Sequence<T> markPointWithData(String name, @Nullable ImmutableMap<String, String> metadata, long timeMonotonicMs)
  {
    return recordPointInternal(name, null, metadata, timeMonotonicMs);
  }

  private Sequence<T> recordPointInternal(String name, @Nullable String instanceKey, @Nullable ImmutableMap<String, String> metadata, long timeMonotonicMs)
  {
    // Differs from recordPointWithData only in the final false passed to addPoint.
    long sequenceStoredTimestamp = this.data.addPoint(name.toString(), null, timeMonotonicMs, metadata, null, false);
    if ((BuildConstants.isDebugBuild()) || (debug)) {
      this.definition.getName();
    }
    return this;
  }

  @Override
  public final Sequence<T> recordPointWithData(String name, @Nullable ImmutableMap<String, String> data, long timeStamp)
  {
    long sequenceStoredTimestamp = this.data.addPoint(name.toString(), null, timeStamp, data, null, true);
    if (debug) {
      this.definition.getName();
    }
    return this;
  }

  @Override
  public final boolean checkPoint(String name)
  {
    return hasPoint(name);
  }

  private boolean hasPoint(String pointName)
  {
    return this.data.hasPoint(pointName, null);
  }

  public final void setInstanceId(int instanceId) {
    this.instanceId = instanceId;
  }

  public final int getInstanceId()
  {
    return this.instanceId;
  }

  public final void setActive(boolean active)
  {
    this.active = active;
  }

  public final boolean isActive()
  {
    return this.active;
  }

  public final void setCancelled(boolean cancelled)
  {
    this.cancelled = cancelled;
  }

  public final boolean isCancelled()
  {
    return this.cancelled;
  }

  public final boolean isPending() {
    return this.pending;
  }

  @Nullable
  public final Boolean getFlag() {
    // Returns the flag given at construction, which may be null.
    return this.data.getFlag();
  }

  final long appendData(long timeStamp, @Nullable ImmutableMap<String, String> data, @Nullable Boolean flag, List<String>... arrayOfList)
  {
    // The varargs lists are forwarded unchanged to the data holder.
    return this.data.appendData(timeStamp, data, flag, arrayOfList);
  }

  final void flush() {
    this.data.flush();
  }

  final HoneySequenceLoggerEvent toEvent() {
    return this.data.toEvent();
  }

  @VisibleForTesting
  private static long computeStartTime(long timeSeqStartMonotonicMs, Clock clock, MonotonicClock monotonicClock)
  {
    long startTimeAbsolute = clock.now();
    long startTimeMonotonic = monotonicClock.now();
    // Shifts the monotonic start onto the wall clock by the current offset between the two clocks:
    // wall now 1,000,000, monotonic now 5,000 and start 4,000 give 999,000, one second before now.
    return startTimeAbsolute - startTimeMonotonic + timeSeqStartMonotonicMs;
  }

  final void markTimestamp(String timestampType) {
    // Stamped with monotonic time, like the points.
    this.data.markTimestamp(this.clock.now(), timestampType);
  }

  final T getDefinition()
  {
    return this.definition;
  }
}
