/*
 * Supplies DelegatingPerformanceLogger through the singleton-scope provider base: onGetInstance
 * defers to DelegatingPerformanceLogger.getInstance, so lookups through this provider resolve to
 * the single instance cached there.
 */
package com.facebook.performancelogger;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_DelegatingPerformanceLogger__com_facebook_performancelogger_DelegatingPerformanceLogger__INJECTED_BY_TemplateInjector
  extends AbstractSingletonScopeProvider {
  Provider_DelegatingPerformanceLogger__com_facebook_performancelogger_DelegatingPerformanceLogger__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector, true);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    return DelegatingPerformanceLogger.getInstance(
        injector);
  }
}
