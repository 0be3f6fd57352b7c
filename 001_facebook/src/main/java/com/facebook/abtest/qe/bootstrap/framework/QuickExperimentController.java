package com.facebook.abtest.qe.bootstrap.framework;

/** Gives experiments their configs from the experiments the user is in. */
public interface QuickExperimentController {
  /** Tells the controller the app is about to act on the experiment (its exposure). */
  void registerExperiment(BaseQuickExperiment experiment);

  <CONFIG> CONFIG getConfig(QuickExperiment<CONFIG> experiment);

  /** The user's group of the experiment and its parameters, without counting an exposure. */
  QuickExperimentMetadata getMetadata(BaseQuickExperiment experiment);
}
