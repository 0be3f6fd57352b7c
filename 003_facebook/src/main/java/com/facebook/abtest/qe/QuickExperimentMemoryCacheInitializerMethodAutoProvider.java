/*
 * Builds the startup initializer around the shared QuickExperimentMemoryCacheImpl, the same
 * singleton its getInstance returns to every caller.
 */
package com.facebook.abtest.qe;

import com.facebook.abtest.qe.bootstrap.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCacheImpl;
import com.facebook.inject.InjectorLike;

/** Provides what loads the experiment cache when the app starts. */
public final class QuickExperimentMemoryCacheInitializerMethodAutoProvider {
  private QuickExperimentMemoryCacheInitializerMethodAutoProvider() {
  }

  public static QuickExperimentMemoryCache.QuickExperimentMemoryCacheInitializer getInstance(
      InjectorLike injector) {
    return QuickExperimentClientModule.provideMemoryCacheInitializer(
        QuickExperimentMemoryCacheImpl.getInstance(injector));
  }
}
