/*
 * Holds the quick-experiment specifications for images: one static specification, wrapped in an
 * immutable set when the holder is constructed and returned by getExperiments. getInstance builds
 * a new holder on every call, but every holder shares the same static specification object.
 */
package com.facebook.ui.images.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.ui.images.abtest.newpipeline.ProfileThumbnailCacheExperiment;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class ImagesQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  private static ImagesQuickExperimentSpecificationHolder create() {
    return new ImagesQuickExperimentSpecificationHolder();
  }

  public static ImagesQuickExperimentSpecificationHolder getInstance() {
    return create();
  }

  /**
   * Links the experiment name to ProfileThumbnailCacheExperiment. Because it is static final, it
   * is built once when the class is initialized.
   */
  private static final QuickExperimentSpecification ENHANCED_PROFILE_PICTURE_CACHING_EXPERIMENT =
      QuickExperimentSpecification.newBuilder()
          .setName("fbandroid_enhanced_profile_picture_caching")
          .setExperimentClass(ProfileThumbnailCacheExperiment.class)
          .build();

  private final ImmutableSet<QuickExperimentSpecification> experiments;

  @Inject
  public ImagesQuickExperimentSpecificationHolder() {
    this.experiments = ImmutableSet.of(
        ENHANCED_PROFILE_PICTURE_CACHING_EXPERIMENT);
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    return this.experiments;
  }
}
