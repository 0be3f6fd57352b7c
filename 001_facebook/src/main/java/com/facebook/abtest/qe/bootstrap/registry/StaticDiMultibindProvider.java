package com.facebook.abtest.qe.bootstrap.registry;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Provider;

/** The multibound sets of the experiment framework. */
public final class StaticDiMultibindProvider {
  private StaticDiMultibindProvider() {
  }

  /** The cache update listeners: none of the app's built modules binds one. */
  public static final class QuickExperimentCacheUpdateListener {
    private QuickExperimentCacheUpdateListener() {
    }

    public static Provider<Set<com.facebook.abtest.qe.bootstrap.registry.QuickExperimentCacheUpdateListener>>
        getProvider(InjectorLike injector) {
      return () -> ImmutableSet.of();
    }
  }
}
