/*
 * Singleton-scope provider that supplies the shared DialtoneUiFeaturesAccessor by calling its
 * getInstance. DialtoneUiFeaturesAccessor.lazyProvider returns one of these.
 */
package com.facebook.dialtone;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_DialtoneUiFeaturesAccessor__com_facebook_dialtone_DialtoneUiFeaturesAccessor__INJECTED_BY_TemplateInjector extends AbstractSingletonScopeProvider {
  Provider_DialtoneUiFeaturesAccessor__com_facebook_dialtone_DialtoneUiFeaturesAccessor__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    // Passes true to the singleton-scope base class.
    super(injector, true);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    // Returns the one accessor held by getInstance.
    return DialtoneUiFeaturesAccessor.getInstance(injector);
  }
}
