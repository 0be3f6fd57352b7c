/*
 * Hands every injector the one shared static instance, whose experiment set is always empty.
 */
package com.facebook.widget.listeners;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

/** Names the experiments this module runs: none of its code reads one. */
public final class AutoQESpecForViewListenerModule implements QuickExperimentSpecificationHolder {
  private static final AutoQESpecForViewListenerModule INSTANCE = new AutoQESpecForViewListenerModule();

  public static AutoQESpecForViewListenerModule getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    // An empty immutable set, so any caller that iterates the experiments of this holder finds no
    // specification.
    return ImmutableSet.of();
  }
}
