/*
 * Carries one stored experiment as an immutable value; the constructor takes every field at once
 * and checks none, and the getters return them unchanged.
 */
package com.facebook.abtest.qe.data;

/** An experiment as stored: its values as the database holds them. */
public class SerializedQuickExperimentInfo {
  private final String name;
  /**
   * Named group here, where QuickExperimentInfo calls it groupName.
   */
  private final String group;
  private final String experimentId;
  private final boolean inExperiment;
  private final String locale;
  private final long fetchTime;
  /**
   * Unlike QuickExperimentInfo, which holds the parameters as a map, this keeps them as a single
   * string.
   */
  private final String customContent;

  public SerializedQuickExperimentInfo(String name, String group, String experimentId,
      boolean inExperiment, String locale, long fetchTime, String customContent) {
    this.name = name;
    this.group = group;
    this.experimentId = experimentId;
    this.inExperiment = inExperiment;
    this.locale = locale;
    this.fetchTime = fetchTime;
    this.customContent = customContent;
  }

  public String getName() {
    return name;
  }

  public String getGroup() {
    return group;
  }

  public String getExperimentId() {
    return experimentId;
  }

  public boolean isInExperiment() {
    return inExperiment;
  }

  public String getLocale() {
    return locale;
  }

  public long getFetchTime() {
    return fetchTime;
  }

  public String getCustomContent() {
    return customContent;
  }
}
