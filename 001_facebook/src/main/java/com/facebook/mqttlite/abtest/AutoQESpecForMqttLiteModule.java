/*
 * Singleton experiment holder that reports an empty set; getInstance ignores its injector and
 * returns the same eagerly made instance.
 */
package com.facebook.mqttlite.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

/** Names the experiments this module runs: none of its code reads one. */
public final class AutoQESpecForMqttLiteModule implements QuickExperimentSpecificationHolder {
  private static final AutoQESpecForMqttLiteModule INSTANCE = new AutoQESpecForMqttLiteModule();

  public static AutoQESpecForMqttLiteModule getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    // ImmutableSet.of() is the empty immutable set, so callers can't add experiments to it.
    return ImmutableSet.of();
  }
}
