/*
 * Singleton-scope injector provider returned by QuickExperimentDeserializer.getLazyInstance. Its
 * onGetInstance calls QuickExperimentDeserializer.getInstance, so both paths reach the same static
 * instance.
 */
package com.facebook.abtest.qe.db;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

public final class QuickExperimentDeserializerProvider extends AbstractSingletonScopeProvider {
  QuickExperimentDeserializerProvider(InjectorLike injector) {
    super(injector, true);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    return QuickExperimentDeserializer.getInstance(injector);
  }
}
