package com.facebook.sequencelogger;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/** A measured sequence of steps: the points the code passes on the way, timed from its start. */
public interface Sequence<T extends SequenceDefinition> {
  Sequence<T> recordPoint(String name);

  Sequence<T> markPoint(String name);

  Sequence<T> markPointAt(String name, long timeMonotonicMs);

  /**
   * metadata may be null. timeMonotonicMs is on the same monotonic clock as the sequence's start.
   */
  Sequence<T> markPointWithData(
      String name, @Nullable ImmutableMap<String, String> metadata, long timeMonotonicMs);

  /**
   * data may be null for a point that carries none.
   */
  Sequence<T> recordPointWithData(
      String name, @Nullable ImmutableMap<String, String> data, long timeMonotonicMs);

  /** Whether a point of that name was passed. */
  boolean checkPoint(String name);
}
