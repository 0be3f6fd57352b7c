/*
 * Holds one experiment's assignment as an immutable value made only through Builder, whose build
 * passes the builder itself to the private constructor. A builder can be reused: each build reads
 * its current fields afresh.
 */
package com.facebook.abtest.qe.bootstrap.data;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/** What the server said about one experiment for the user: the group and its parameters. */
public class QuickExperimentInfo {
  private final String name;
  private final String groupName;
  private final String experimentId;
  private final boolean inExperiment;
  private final String locale;
  private final long fetchTime;
  private final ImmutableMap<String, String> customContent;

  /**
   * Copies the parameter map, so later changes to the map given to setCustomContent do not reach
   * this object; ImmutableMap.copyOf throws NullPointerException on a null map or a null key or
   * value, so build fails then.
   */
  private QuickExperimentInfo(Builder builder) {
    this.name = builder.name;
    this.groupName = builder.group;
    this.experimentId = builder.experimentId;
    this.inExperiment = builder.inExperiment;
    this.locale = builder.locale;
    this.fetchTime = builder.fetchTime;
    this.customContent = ImmutableMap.copyOf(builder.customContent);
  }

  public String getName() {
    return name;
  }

  public String getGroupName() {
    return groupName;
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

  /** The parameters of the user's group. */
  public ImmutableMap<String, String> getCustomContent() {
    return customContent;
  }

  /** Builds a QuickExperimentInfo. */
  public static class Builder {
    private String name;
    private String group;
    private String experimentId;
    private boolean inExperiment;
    /**
     * Locale defaults to the empty string and customContent to an empty map, so an info built
     * without them gets these instead of null; name, group and experimentId stay null unless set.
     */
    private String locale = "";
    private long fetchTime;
    private Map<String, String> customContent = ImmutableMap.of();

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setGroup(String group) {
      this.group = group;
      return this;
    }

    public Builder setExperimentId(String experimentId) {
      this.experimentId = experimentId;
      return this;
    }

    public Builder setInExperiment(boolean inExperiment) {
      this.inExperiment = inExperiment;
      return this;
    }

    public Builder setLocale(String locale) {
      this.locale = locale;
      return this;
    }

    public Builder setFetchTime(long fetchTime) {
      this.fetchTime = fetchTime;
      return this;
    }

    /**
     * Kept by reference until build copies it, so changes made to the map before build are
     * included.
     */
    public Builder setCustomContent(Map<String, String> customContent) {
      this.customContent = customContent;
      return this;
    }

    public QuickExperimentInfo build() {
      return new QuickExperimentInfo(this);
    }
  }
}
