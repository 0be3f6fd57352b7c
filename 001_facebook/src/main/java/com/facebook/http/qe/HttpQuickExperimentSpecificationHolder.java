/*
 * Supplies the HTTP package's experiment list through one instance built when the class loads.
 * Unlike the module holders, getInstance takes no injector, and getExperiments returns an empty
 * immutable set, so nothing is registered.
 */
package com.facebook.http.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

/** Names the experiments this module runs: none of its code reads one. */
public final class HttpQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  private static final HttpQuickExperimentSpecificationHolder INSTANCE = new HttpQuickExperimentSpecificationHolder();

  public static HttpQuickExperimentSpecificationHolder getInstance() {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    return ImmutableSet.of();
  }
}
