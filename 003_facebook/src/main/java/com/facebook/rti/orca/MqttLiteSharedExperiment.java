package com.facebook.rti.orca;

import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.inject.InjectorLike;

/** The experiment on whether the lite push service (FBNS lite) runs in one process shared by the maker's apps. */
public class MqttLiteSharedExperiment implements BaseQuickExperiment {
  public static final String EXPERIMENT_NAME = "android_fbnslite_fb_shared_process";
  private static final MqttLiteSharedExperiment INSTANCE = new MqttLiteSharedExperiment();

  public static MqttLiteSharedExperiment getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public String getExperimentName() {
    return EXPERIMENT_NAME;
  }
}
