package com.facebook.rti.orca;

import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.inject.InjectorLike;

/** The experiment on whether the lite push service (FBNS lite) runs for this app in the Messenger app's process. */
public class MqttLiteInMessengerExperiment implements BaseQuickExperiment {
  public static final String EXPERIMENT_NAME = "android_fbnslite_in_messenger";
  private static final MqttLiteInMessengerExperiment INSTANCE = new MqttLiteInMessengerExperiment();

  public static MqttLiteInMessengerExperiment getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public String getExperimentName() {
    return EXPERIMENT_NAME;
  }
}
