package com.facebook.abtest.qe.bootstrap.framework;

/** Gives experiments their configs from the experiments the user is in. */
public interface QuickExperimentController {
  /** Tells the controller the app is about to act on the experiment (its exposure). */
  void registerExperiment(BaseQuickExperiment experiment);

  <CONFIG> CONFIG getConfig(QuickExperiment<CONFIG> experiment);
}
