/*
 * Reports this module's quick experiments to the experiment registry; the set is empty, so the
 * module registers none. getInstance ignores its injector and returns the one shared instance.
 */
package com.facebook.widget.framerateprogressbar;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

/** Names the experiments this module runs: none of its code reads one. */
public final class FrameRateProgressBarQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  private static final FrameRateProgressBarQuickExperimentSpecificationHolder INSTANCE = new FrameRateProgressBarQuickExperimentSpecificationHolder();

  public static FrameRateProgressBarQuickExperimentSpecificationHolder getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    // ImmutableSet.of() is Guava's empty immutable set, so callers cannot add to it.
    return ImmutableSet.of();
  }
}
