/*
 * onGetInstance passes the injector it is given to MomentsAnalyticsConfig.getInstance and returns
 * that result as a plain Object. The constructor only hands its injector to the base class.
 */
package com.facebook.moments.logging;

import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;

/** Looks the MomentsAnalyticsConfig singleton up on the first get. */
public final class Provider_MomentsAnalyticsConfig__com_facebook_moments_logging_MomentsAnalyticsConfig__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeLazy {
  Provider_MomentsAnalyticsConfig__com_facebook_moments_logging_MomentsAnalyticsConfig__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector);
  }

  @Override
  protected Object onGetInstance(InjectorLike injector) {
    return MomentsAnalyticsConfig.getInstance(injector);
  }
}
