/*
 * Registers this module's quick experiments with the experiment registry. Every caller gets the
 * one shared instance, and it reports an empty set.
 */
package com.facebook.analytics.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

/** Names the experiments this module runs: none of its code reads one. */
public final class MarauderLatencyExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  private static final MarauderLatencyExperimentSpecificationHolder INSTANCE = new MarauderLatencyExperimentSpecificationHolder();

  public static MarauderLatencyExperimentSpecificationHolder getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    // With an empty set, the registry gets no experiment specifications from this holder.
    return ImmutableSet.of();
  }
}
