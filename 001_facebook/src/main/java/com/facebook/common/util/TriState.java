package com.facebook.common.util;

/** A boolean that may also be unset. */
public enum TriState {
  YES,
  NO,
  UNSET;

  /**
   * Never gives UNSET; this overloads the enum's valueOf(String).
   */
  public static TriState valueOf(boolean value) {
    return value ? YES : NO;
  }

  public boolean isSet() {
    return this != UNSET;
  }

  public boolean asBoolean(boolean defaultValue) {
    // defaultValue is used only for UNSET.
    return this == UNSET ? defaultValue : this == YES;
  }
}
