package com.facebook.sequencelogger;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/** What kind of sequence is measured: its name, the event it is logged as, its fixed extras. */
public interface SequenceDefinition {
  String getName();

  String getEventName();

  /**
   * May be null for a definition that has no extras.
   */
  @Nullable
  ImmutableMap<String, String> getExtras();
}
