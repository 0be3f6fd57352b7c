/*
 * Singleton-scope injector provider whose onGetInstance returns
 * QuickExperimentMemoryCacheImpl.getInstance for the given injector instead of constructing the
 * cache itself.
 */
package com.facebook.abtest.qe.cache;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

public final class QuickExperimentMemoryCacheImplProvider extends AbstractSingletonScopeProvider {
  QuickExperimentMemoryCacheImplProvider(InjectorLike injector) {
    super(injector, true);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    return QuickExperimentMemoryCacheImpl.getInstance(injector);
  }
}
