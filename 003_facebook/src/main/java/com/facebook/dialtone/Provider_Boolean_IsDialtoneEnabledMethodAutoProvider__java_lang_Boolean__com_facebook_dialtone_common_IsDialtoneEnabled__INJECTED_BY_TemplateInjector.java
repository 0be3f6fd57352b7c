/*
 * Injection provider that returns the Boolean from
 * Boolean_IsDialtoneEnabledMethodAutoProvider.isDialtoneEnabled for the injector it is given.
 */
package com.facebook.dialtone;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_Boolean_IsDialtoneEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_dialtone_common_IsDialtoneEnabled__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
  Provider_Boolean_IsDialtoneEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_dialtone_common_IsDialtoneEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    // Passes false to the base class, where the singleton providers in this package pass true.
    super(injector, false);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    // The injector supplied by the base class is forwarded unchanged.
    return Boolean_IsDialtoneEnabledMethodAutoProvider.isDialtoneEnabled(injector);
  }
}
