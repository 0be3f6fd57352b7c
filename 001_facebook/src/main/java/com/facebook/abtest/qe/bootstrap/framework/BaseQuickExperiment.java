package com.facebook.abtest.qe.bootstrap.framework;

/** An experiment the app runs, known by its name. */
public interface BaseQuickExperiment {
  /**
   * The name the experiment is stored and looked up under.
   */
  String getExperimentName();
}
