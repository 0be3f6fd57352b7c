/*
 * Keeps a frozen copy of a group's parameters and parses one value per call, falling back to the
 * caller's default when the name is absent or, for numbers, the text does not parse.
 */
package com.facebook.abtest.qe.bootstrap.data;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/** The parameters of an experiment's group, as strings by name, read as typed values. */
public class QuickExperimentParameters {
  private final ImmutableMap<String, String> values;

  public QuickExperimentParameters(Map<String, String> values) {
    this.values = ImmutableMap.copyOf(values);
  }

  public boolean getBoolean(String name, boolean defaultValue) {
    String value = values.get(name);
    // Only "true" in any letter case gives true; other present text such as "1" or "yes" gives
    // false, not the default.
    return value == null ? defaultValue : Boolean.parseBoolean(value);
  }

  public int getInt(String name, int defaultValue) {
    String value = values.get(name);
    if (value == null) {
      return defaultValue;
    }
    try {
      // Example: "12" gives 12, while "abc", "1.5" or " 12" throw NumberFormatException and so
      // return the default.
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public float getFloat(String name, float defaultValue) {
    String value = values.get(name);
    if (value == null) {
      return defaultValue;
    }
    try {
      return Float.parseFloat(value);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }
}
