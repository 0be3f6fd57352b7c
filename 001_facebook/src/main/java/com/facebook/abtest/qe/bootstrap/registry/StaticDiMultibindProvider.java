package com.facebook.abtest.qe.bootstrap.registry;

import com.facebook.inject.InjectorLike;
import com.facebook.rti.orca.MqttConfigMonitorPublisher;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Provider;

/** The multibound sets of the experiment framework. */
public final class StaticDiMultibindProvider {
  private StaticDiMultibindProvider() {
  }

  /** The cache update listeners: the MQTT config mirror. */
  public static final class QuickExperimentCacheUpdateListener {
    private QuickExperimentCacheUpdateListener() {
    }

    public static Provider<Set<com.facebook.abtest.qe.bootstrap.registry.QuickExperimentCacheUpdateListener>>
        getProvider(final InjectorLike injector) {
      return () -> ImmutableSet.<com.facebook.abtest.qe.bootstrap.registry.QuickExperimentCacheUpdateListener>of(
          MqttConfigMonitorPublisher.getInstance(injector));
    }
  }
}
