/*
 * Singleton experiment holder that reports an empty set; getInstance ignores its injector and
 * returns the same instance.
 */
package com.facebook.photos.progressiveimagequality.clientdegradation.qes;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

/** Names the experiments this module runs: none of its code reads one. */
public final class AutoQESpecForPjpegClientDegradationModule implements QuickExperimentSpecificationHolder {
  /**
   * Made when the class initializes, which the JVM does once, so getInstance needs no locking.
   */
  private static final AutoQESpecForPjpegClientDegradationModule INSTANCE = new AutoQESpecForPjpegClientDegradationModule();

  public static AutoQESpecForPjpegClientDegradationModule getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    // The empty immutable set; adding to it throws UnsupportedOperationException.
    return ImmutableSet.of();
  }
}
