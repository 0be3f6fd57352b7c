package com.facebook.ui.images.abtest.newpipeline;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

/** The experiment of keeping profile thumbnails in a cache of their own. */
public class ProfileThumbnailCacheExperiment
    implements QuickExperiment<ProfileThumbnailCacheExperiment.Config> {
  /**
   * getExperimentName reports this name, so it must match the name the experiment is registered
   * under.
   */
  public static final String EXPERIMENT_NAME = "fbandroid_enhanced_profile_picture_caching";

  @Override
  public String getExperimentName() {
    return EXPERIMENT_NAME;
  }

  @Override
  public Config getExperimentConfig(QuickExperimentParameters params) {
    // Off unless the parameters set is_enabled to true.
    return new Config(params.getBoolean("is_enabled", false));
  }

  /** Whether the profile thumbnail cache is on. */
  public static class Config {
    public final boolean isEnabled;

    public Config(boolean isEnabled) {
      this.isEnabled = isEnabled;
    }
  }
}
