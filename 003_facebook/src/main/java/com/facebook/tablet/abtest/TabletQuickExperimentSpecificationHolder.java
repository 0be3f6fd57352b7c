/*
 * Registers TabletQuickExperiment with the quick experiment registry by name and class, as a set
 * of one entry. The set is built once at class load, and the name is taken from the experiment's
 * own constant so the two cannot drift apart.
 */
package com.facebook.tablet.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

/** Names the tablet layout experiment. */
public final class TabletQuickExperimentSpecificationHolder
    implements QuickExperimentSpecificationHolder {
  private static final TabletQuickExperimentSpecificationHolder INSTANCE =
      new TabletQuickExperimentSpecificationHolder();
  /**
   * Immutable and built once, so every caller of getExperiments shares this same set.
   */
  private static final ImmutableSet<QuickExperimentSpecification> EXPERIMENTS = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
          .setName(TabletQuickExperiment.EXPERIMENT_NAME)
          .setExperimentClass(TabletQuickExperiment.class)
          .build());

  /**
   * The injector is not used; the holder has no state and is shared.
   */
  public static TabletQuickExperimentSpecificationHolder getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    return EXPERIMENTS;
  }
}
