package com.facebook.abtest.qe.bootstrap.framework;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

/** An experiment whose parameters make its config. */
public interface QuickExperiment<CONFIG> extends BaseQuickExperiment {
  /**
   * Turns the parameters of the user's group into this experiment's config.
   */
  CONFIG getExperimentConfig(QuickExperimentParameters params);
}
