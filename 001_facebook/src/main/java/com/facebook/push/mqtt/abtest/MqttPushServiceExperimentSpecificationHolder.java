/*
 * Keeps one holder, made when the class loads and returned by getInstance, whose experiment set is
 * always empty.
 */
package com.facebook.push.mqtt.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

/** Names the experiments this module runs: none of its code reads one. */
public final class MqttPushServiceExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  private static final MqttPushServiceExperimentSpecificationHolder INSTANCE = new MqttPushServiceExperimentSpecificationHolder();

  public static MqttPushServiceExperimentSpecificationHolder getInstance() {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    // ImmutableSet.of() gives the shared empty set, so any caller that tries to add to it gets an
    // exception.
    return ImmutableSet.of();
  }
}
