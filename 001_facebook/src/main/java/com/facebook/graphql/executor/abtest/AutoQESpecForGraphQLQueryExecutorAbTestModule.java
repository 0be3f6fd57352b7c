/*
 * Hands the quick experiment registry this module's experiment list. getInstance ignores its
 * injector and returns one instance built when the class loads. getExperiments returns an empty
 * immutable set, so nothing is registered.
 */
package com.facebook.graphql.executor.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

/** Names the experiments this module runs: none of its code reads one. */
public final class AutoQESpecForGraphQLQueryExecutorAbTestModule implements QuickExperimentSpecificationHolder {
  private static final AutoQESpecForGraphQLQueryExecutorAbTestModule INSTANCE = new AutoQESpecForGraphQLQueryExecutorAbTestModule();

  public static AutoQESpecForGraphQLQueryExecutorAbTestModule getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    // The set is shared and immutable, so callers cannot add to it.
    return ImmutableSet.of();
  }
}
