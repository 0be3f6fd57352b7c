/*
 * Gives the injector a Boolean that is true only when the dialtone eligibility gatekeeper reports
 * YES, both as a direct call and as a Provider.
 */
package com.facebook.dialtone;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Provides whether dialtone may run: so for users the dialtone eligibility gatekeeper lets in. */
public final class Boolean_IsDialtoneEnabledMethodAutoProvider {
  private Boolean_IsDialtoneEnabledMethodAutoProvider() {
  }

  public static Boolean isDialtoneEnabled(InjectorLike injector) {
    // UNSET counts as false, the same as NO.
    return TriState_IsDialtoneEligibleGKGatekeeperAutoProvider.getEligibility(injector) == TriState.YES;
  }

  @SuppressWarnings("unchecked")
  public static Provider<Boolean> createProvider(InjectorLike injector) {
    // Returns a provider bound to the given injector, for callers that inject a Provider instead
    // of the value.
    return new Provider_Boolean_IsDialtoneEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_dialtone_common_IsDialtoneEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
