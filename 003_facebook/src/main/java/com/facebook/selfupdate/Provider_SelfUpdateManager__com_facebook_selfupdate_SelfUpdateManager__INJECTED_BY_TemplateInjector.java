package com.facebook.selfupdate;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

/**
 * This class is generated automatically.
 * Please do not edit it manually.
 */
public final class Provider_SelfUpdateManager__com_facebook_selfupdate_SelfUpdateManager__INJECTED_BY_TemplateInjector extends AbstractSingletonScopeProvider {
  Provider_SelfUpdateManager__com_facebook_selfupdate_SelfUpdateManager__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector, true);
  }

  protected final Object onGetInstance(InjectorLike injector) {
    return SelfUpdateManager.getInstance(injector);
  }
}
