/*
 * Gives the injector the photo feature flag through the same eligibility check as the other
 * dialtone flags: true only when the gatekeeper reports YES.
 */
package com.facebook.dialtone;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Provides whether dialtone holds photos back: so for users the dialtone eligibility gatekeeper lets in. */
public final class Boolean_IsDialtonePhotoFeatureEnabledMethodAutoProvider {
  private Boolean_IsDialtonePhotoFeatureEnabledMethodAutoProvider() {
  }

  public static Boolean isPhotoFeatureEnabled(InjectorLike injector) {
    // An UNSET gatekeeper counts as off, like NO.
    return TriState_IsDialtoneEligibleGKGatekeeperAutoProvider.getEligibility(injector) == TriState.YES;
  }

  @SuppressWarnings("unchecked")
  public static Provider<Boolean> createProvider(InjectorLike injector) {
    // Returns a provider tied to the given injector, for callers that inject a Provider of this
    // flag.
    return new Provider_Boolean_IsDialtonePhotoFeatureEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_dialtone_common_IsDialtonePhotoFeatureEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
