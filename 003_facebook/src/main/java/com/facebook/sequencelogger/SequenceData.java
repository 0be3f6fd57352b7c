/*
 * Collects one logged sequence as a Jackson JSON tree. A fixed part holds the definition, name,
 * start time, extras and metadata, and the points, data and timestamps children are written into
 * by the methods below. Every time passed in is monotonic and is stored as an offset from
 * startMonotonicMs. All mutators and toEvent synchronize on the instance, so points can be added
 * from several threads while toEvent takes a deep copy to build the event.
 */
package com.facebook.sequencelogger;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * What a sequence collected: its points (name, optional instance key, milliseconds since the
 * start, data), the data appended to it, its timestamps and its flag.
 */
class SequenceData {
  private final String eventName;
  /**
   * points, appended and timestamps are created once here as children of json, so whatever is
   * written to them appears in json and in every later toEvent.
   */
  private final ObjectNode json = JsonNodeFactory.instance.objectNode();
  private final ArrayNode points = json.putArray("points");
  private final ObjectNode appended = json.putObject("data");
  private final ObjectNode timestamps = json.putObject("timestamps");
  private final long startMonotonicMs;
  /**
   * Kept outside json and added only by toEvent, so a null flag leaves no field at all.
   */
  @Nullable private Boolean flag;

  SequenceData(String eventName, String definitionName, @Nullable String name,
      long startMonotonicMs, long startTimeMs, @Nullable ImmutableMap<String, String> extras,
      @Nullable ImmutableMap<String, String> metadata, @Nullable Boolean flag) {
    this.eventName = eventName;
    this.startMonotonicMs = startMonotonicMs;
    this.flag = flag;
    json.put("definition", definitionName);
    json.put("name", name);
    json.put("start_time", startTimeMs);
    putAll(json.putObject("extras"), extras);
    putAll(json.putObject("metadata"), metadata);
  }

  /**
   * Copies each entry as a string field. A null map adds nothing, but the caller has already
   * created the empty child object.
   */
  private static void putAll(ObjectNode node, @Nullable Map<String, String> values) {
    if (values != null) {
      for (Map.Entry<String, String> value : values.entrySet()) {
        node.put(value.getKey(), value.getValue());
      }
    }
  }

  synchronized void recordPoint(String name, long timeMonotonicMs, @Nullable String instanceKey) {
    addPoint(name, instanceKey, timeMonotonicMs, null, null, true);
  }

  synchronized void markPoint(String name, @Nullable String instanceKey, long timeMonotonicMs,
      @Nullable ImmutableMap<String, String> metadata, @Nullable Boolean pointFlag) {
    addPoint(name, instanceKey, timeMonotonicMs, metadata, pointFlag, false);
  }

  /**
   * Adds a point and gives its time since the start; a recorded point (recorded true) is one the
   * caller measured itself and passed with its data.
   */
  synchronized long addPoint(String name, @Nullable String instanceKey, long timeMonotonicMs,
      @Nullable ImmutableMap<String, String> data, @Nullable Boolean pointFlag, boolean recorded) {
    // The offset is simply the difference of the two times: with a start of 1000 and a time of
    // 1250 it is 250, and a time before the start gives a negative offset.
    long offset = timeMonotonicMs - startMonotonicMs;
    ObjectNode point = points.addObject()
        .put("name", name)
        .put("instance_key", instanceKey)
        .put("offset_ms", offset)
        .put("recorded", recorded);
    // The flag field is left out entirely when no point flag is given.
    if (pointFlag != null) {
      point.put("flag", pointFlag);
    }
    // Every point gets a data object, which is empty when data is null.
    putAll(point.putObject("data"), data);
    return offset;
  }

  synchronized boolean hasPoint(String name, @Nullable String instanceKey) {
    for (int i = 0; i < points.size(); i++) {
      // Matches on the name, and on the instance key only when one is given, so a null key finds
      // any point with that name.
      if (points.get(i).path("name").asText().equals(name)
          && (instanceKey == null || instanceKey.equals(points.get(i).path("instance_key").asText()))) {
        return true;
      }
    }
    return false;
  }

  @Nullable
  synchronized Boolean getFlag() {
    return flag;
  }

  /** Appends data and lists of values to the sequence; gives the time since the start. */
  @SafeVarargs
  final synchronized long appendData(long timeMonotonicMs,
      @Nullable ImmutableMap<String, String> data, @Nullable Boolean newFlag,
      List<String>... lists) {
    // Data entries overwrite appended fields of the same name. Each list becomes a new array
    // inside one shared "lists" array, so two calls with two lists each give four arrays.
    putAll(appended, data);
    // A null newFlag keeps the current flag.
    if (newFlag != null) {
      flag = newFlag;
    }
    for (List<String> list : lists) {
      ArrayNode values = appended.withArray("lists").addArray();
      for (String value : list) {
        values.add(value);
      }
    }
    return timeMonotonicMs - startMonotonicMs;
  }

  /** Drops the points collected so far, as once they were sent. */
  synchronized void flush() {
    // Empties the array in place so json still points to it; appended data and timestamps are
    // kept.
    points.removeAll();
  }

  synchronized void markTimestamp(long timeMonotonicMs, String timestampType) {
    // A repeated timestamp type overwrites its earlier offset.
    timestamps.put(timestampType, timeMonotonicMs - startMonotonicMs);
  }

  synchronized HoneySequenceLoggerEvent toEvent() {
    // The deep copy lets later points change json without altering the event already built.
    ObjectNode sequence = json.deepCopy();
    if (flag != null) {
      sequence.put("flag", flag);
    }
    return new HoneySequenceLoggerEvent(eventName, sequence);
  }
}
