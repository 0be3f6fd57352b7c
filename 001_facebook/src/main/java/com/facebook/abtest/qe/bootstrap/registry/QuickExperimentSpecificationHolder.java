package com.facebook.abtest.qe.bootstrap.registry;

import com.google.common.collect.ImmutableSet;

/** Names the experiments a module runs. */
public interface QuickExperimentSpecificationHolder {
  /**
   * Immutable, so callers read a module's experiments but cannot change them.
   */
  ImmutableSet<QuickExperimentSpecification> getExperiments();
}
