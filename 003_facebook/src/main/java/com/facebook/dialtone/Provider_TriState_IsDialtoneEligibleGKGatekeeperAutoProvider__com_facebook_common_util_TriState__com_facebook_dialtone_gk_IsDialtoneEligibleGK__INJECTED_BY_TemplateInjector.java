/*
 * Injection provider whose onGetInstance returns the TriState from
 * TriState_IsDialtoneEligibleGKGatekeeperAutoProvider.getEligibility for the injector it is given.
 */
package com.facebook.dialtone;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_TriState_IsDialtoneEligibleGKGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_dialtone_gk_IsDialtoneEligibleGK__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
  Provider_TriState_IsDialtoneEligibleGKGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_dialtone_gk_IsDialtoneEligibleGK__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    // Passes false to the default-scope base class, unlike the singleton providers here, which
    // pass true.
    super(injector, false);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    // The injector supplied by the base class is forwarded unchanged to the eligibility lookup.
    return TriState_IsDialtoneEligibleGKGatekeeperAutoProvider.getEligibility(injector);
  }
}
