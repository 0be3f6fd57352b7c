package com.facebook.zero.sdk.util;

import com.google.common.collect.ImmutableSet;

import java.io.IOException;

/** Reads and writes a set of UI feature names as one preference value. */
public interface UiFeatureDataSerializer {
  String serialize(ImmutableSet<String> features) throws IOException;

  /**
   * Reads what serialize wrote. Throws IOException for a value it cannot read.
   */
  ImmutableSet<String> deserialize(String value) throws IOException;
}
