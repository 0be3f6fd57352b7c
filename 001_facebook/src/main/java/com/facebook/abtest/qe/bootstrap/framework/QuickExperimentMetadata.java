package com.facebook.abtest.qe.bootstrap.framework;

/**
 * What the user has of an experiment, as one string another process can store and read: a JSON
 * object with the group ("" when not in the experiment) and its parameters.
 */
public class QuickExperimentMetadata {
  /**
   * Kept as the JSON text, so it passes between processes unchanged.
   */
  private final String value;

  public QuickExperimentMetadata(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
