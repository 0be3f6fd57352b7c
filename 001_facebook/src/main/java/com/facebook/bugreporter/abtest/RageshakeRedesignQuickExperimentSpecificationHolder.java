/*
 * Supplies, from a single shared instance, the set of quick experiments this module registers; the
 * set is empty.
 */
package com.facebook.bugreporter.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

/** Names the experiments this module runs: none of its code reads one. */
public final class RageshakeRedesignQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * Built eagerly when the class loads, so getInstance needs no locking.
   */
  private static final RageshakeRedesignQuickExperimentSpecificationHolder INSTANCE = new RageshakeRedesignQuickExperimentSpecificationHolder();

  public static RageshakeRedesignQuickExperimentSpecificationHolder getInstance() {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    // Returns the shared empty immutable set, so callers must not add to it.
    return ImmutableSet.of();
  }
}
