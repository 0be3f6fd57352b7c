package com.facebook.selfupdate;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

/**
 * This class is generated automatically.
 * Please do not edit it manually.
 */
public final class Provider_SelfUpdateNotifier__com_facebook_selfupdate_SelfUpdateNotifier__INJECTED_BY_TemplateInjector extends AbstractSingletonScopeProvider {
  Provider_SelfUpdateNotifier__com_facebook_selfupdate_SelfUpdateNotifier__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector, false);
  }

  protected final Object onGetInstance(InjectorLike injector) {
    return SelfUpdateNotifier.getInstance(injector);
  }
}
