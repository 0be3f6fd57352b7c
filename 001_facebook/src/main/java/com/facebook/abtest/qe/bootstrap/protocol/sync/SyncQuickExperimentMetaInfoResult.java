package com.facebook.abtest.qe.bootstrap.protocol.sync;

import com.google.common.collect.ImmutableList;

/** What the server says of an experiment beyond the user's group: all its groups. */
public class SyncQuickExperimentMetaInfoResult {
  private final String name;
  /**
   * ExperimentData's group indexes point into this list, so its order matters.
   */
  private final ImmutableList<String> groups;

  /**
   * The list is kept as given.
   */
  public SyncQuickExperimentMetaInfoResult(String name, ImmutableList<String> groups) {
    this.name = name;
    this.groups = groups;
  }

  public String getName() {
    return name;
  }

  public ImmutableList<String> getGroups() {
    return groups;
  }
}
