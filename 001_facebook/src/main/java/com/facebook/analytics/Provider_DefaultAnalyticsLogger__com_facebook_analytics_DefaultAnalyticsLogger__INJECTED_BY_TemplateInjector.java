/*
 * Supplies the DefaultAnalyticsLogger to injection lazily. The inherited wrapper calls
 * onGetInstance with an injector, and this subclass passes that injector straight on to
 * DefaultAnalyticsLogger.getInstance.
 */
package com.facebook.analytics;

import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;

/** Looks the DefaultAnalyticsLogger singleton up on the first get. */
public final class Provider_DefaultAnalyticsLogger__com_facebook_analytics_DefaultAnalyticsLogger__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeLazy {
  Provider_DefaultAnalyticsLogger__com_facebook_analytics_DefaultAnalyticsLogger__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector);
  }

  @Override
  protected Object onGetInstance(InjectorLike injector) {
    return DefaultAnalyticsLogger.getInstance(injector);
  }
}
