package com.facebook.abtest.qe.bootstrap.registry;

import com.google.common.collect.ImmutableSet;

/** Names the experiments a module runs before anyone logs in. */
public interface SessionlessQuickExperimentSpecificationHolder {
  /**
   * Immutable, so callers read a module's experiments but cannot change them.
   */
  ImmutableSet<QuickExperimentSpecification> getExperiments();
}
