/*
 * Describes one experiment as an immutable value built through Builder, whose build copies the
 * name and flags and freezes the classes collected so far.
 */
package com.facebook.abtest.qe.bootstrap.registry;

import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.google.common.collect.ImmutableSet;

/**
 * An experiment a module runs: its name, the classes that read it, whether it only runs for
 * zero-rated users, and whether an AutoQE module generated it.
 */
public class QuickExperimentSpecification {
  public final String experimentName;
  public final boolean isZeroRatingOnly;
  public final boolean isAutoQE;
  /**
   * An ImmutableSet, so a class added twice appears once, in the order it was first added.
   */
  private final ImmutableSet<Class<? extends BaseQuickExperiment>> experimentClasses;

  private QuickExperimentSpecification(Builder builder) {
    this.experimentName = builder.name;
    this.isZeroRatingOnly = builder.zeroRatingOnly;
    this.isAutoQE = builder.autoQE;
    this.experimentClasses = builder.experimentClasses.build();
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public ImmutableSet<Class<? extends BaseQuickExperiment>> getExperimentClasses() {
    return experimentClasses;
  }

  /** Builds a QuickExperimentSpecification. */
  public static class Builder {
    private String name;
    private boolean zeroRatingOnly;
    private boolean autoQE;
    /**
     * Collects classes across calls: setExperimentClass adds one each time instead of replacing
     * earlier ones, so one experiment can list several classes.
     */
    private final ImmutableSet.Builder<Class<? extends BaseQuickExperiment>> experimentClasses =
        ImmutableSet.builder();

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setExperimentClass(Class<? extends BaseQuickExperiment> experimentClass) {
      experimentClasses.add(experimentClass);
      return this;
    }

    /**
     * Takes no argument; once called, the spec is marked AutoQE and the builder has no way to
     * clear it.
     */
    public Builder setAutoQE() {
      this.autoQE = true;
      return this;
    }

    public QuickExperimentSpecification build() {
      return new QuickExperimentSpecification(this);
    }
  }
}
