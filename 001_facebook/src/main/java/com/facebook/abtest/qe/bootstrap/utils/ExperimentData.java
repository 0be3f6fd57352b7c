package com.facebook.abtest.qe.bootstrap.utils;

import com.google.common.collect.ImmutableList;

/**
 * One experiment as the experiment list shows it: whether the user is in it, its groups, and the
 * index of the group the server gave and of the one the user chose (-1 for none).
 */
public class ExperimentData {
  public final String name;
  public final boolean inExperiment;
  public final ImmutableList<String> groups;
  /**
   * An index into groups, or -1 when there is none; check it before calling groups.get.
   */
  public final int serverGroupIndex;
  /**
   * An index into groups, or -1 when the user chose no group.
   */
  public final int overrideGroupIndex;

  public ExperimentData(String name, boolean inExperiment, ImmutableList<String> groups,
      int serverGroupIndex, int overrideGroupIndex) {
    this.name = name;
    this.inExperiment = inExperiment;
    this.groups = groups;
    this.serverGroupIndex = serverGroupIndex;
    this.overrideGroupIndex = overrideGroupIndex;
  }
}
