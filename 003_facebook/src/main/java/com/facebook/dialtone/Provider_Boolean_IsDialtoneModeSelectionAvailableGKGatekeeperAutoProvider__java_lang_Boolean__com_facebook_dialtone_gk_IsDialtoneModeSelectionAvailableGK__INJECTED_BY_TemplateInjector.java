/*
 * Injection provider whose onGetInstance returns
 * Boolean_IsDialtoneModeSelectionAvailableGKGatekeeperAutoProvider.isModeSelectionAvailable for
 * the injector it is given.
 */
package com.facebook.dialtone;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_Boolean_IsDialtoneModeSelectionAvailableGKGatekeeperAutoProvider__java_lang_Boolean__com_facebook_dialtone_gk_IsDialtoneModeSelectionAvailableGK__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
  Provider_Boolean_IsDialtoneModeSelectionAvailableGKGatekeeperAutoProvider__java_lang_Boolean__com_facebook_dialtone_gk_IsDialtoneModeSelectionAvailableGK__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    // Passes false to the default-scope base class, unlike the singleton providers here, which
    // pass true.
    super(injector, false);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    // The injector supplied by the base class is forwarded unchanged to the gatekeeper lookup.
    return Boolean_IsDialtoneModeSelectionAvailableGKGatekeeperAutoProvider.isModeSelectionAvailable(injector);
  }
}
