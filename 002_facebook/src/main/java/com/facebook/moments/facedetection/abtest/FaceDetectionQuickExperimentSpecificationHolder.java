/*
 * Hands out one shared instance whatever injector is passed. It reports an empty set of experiment
 * specifications, so registering it adds no experiments.
 */
package com.facebook.moments.facedetection.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

/** Names the experiments this module runs: none of its code reads one. */
public final class FaceDetectionQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * Created eagerly when the class loads; getInstance never reads its injector argument.
   */
  private static final FaceDetectionQuickExperimentSpecificationHolder INSTANCE = new FaceDetectionQuickExperimentSpecificationHolder();

  public static FaceDetectionQuickExperimentSpecificationHolder getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    return ImmutableSet.of();
  }
}
