/*
 * Singleton experiment holder that reports an empty set; unlike its peers, getInstance takes no
 * injector and returns the eagerly made instance.
 */
package com.facebook.offlinemode.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

/** Names the experiments this module runs: none of its code reads one. */
public final class OfflineModeQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  private static final OfflineModeQuickExperimentSpecificationHolder INSTANCE = new OfflineModeQuickExperimentSpecificationHolder();

  public static OfflineModeQuickExperimentSpecificationHolder getInstance() {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    // The empty immutable set, so any attempt to add to it throws UnsupportedOperationException.
    return ImmutableSet.of();
  }
}
