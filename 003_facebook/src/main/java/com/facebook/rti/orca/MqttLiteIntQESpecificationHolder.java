/*
 * Returns an immutable set of two quick experiment specifications. Each one pairs an experiment's
 * name constant with its class: MqttLiteInMessengerExperiment and MqttLiteSharedExperiment.
 */
package com.facebook.rti.orca;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

/** Names the experiments this module runs: the two MqttConfigMonitorPublisher mirrors. */
public final class MqttLiteIntQESpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * Built eagerly at class load; getInstance always returns this one object.
   */
  private static final MqttLiteIntQESpecificationHolder INSTANCE = new MqttLiteIntQESpecificationHolder();

  public static MqttLiteIntQESpecificationHolder getInstance() {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    // Names come from each class's own EXPERIMENT_NAME, so a specification cannot drift from the
    // experiment it registers.
    return ImmutableSet.of(
        QuickExperimentSpecification.newBuilder()
            .setName(MqttLiteInMessengerExperiment.EXPERIMENT_NAME)
            .setExperimentClass(MqttLiteInMessengerExperiment.class)
            .build(),
        QuickExperimentSpecification.newBuilder()
            .setName(MqttLiteSharedExperiment.EXPERIMENT_NAME)
            .setExperimentClass(MqttLiteSharedExperiment.class)
            .build());
  }
}
