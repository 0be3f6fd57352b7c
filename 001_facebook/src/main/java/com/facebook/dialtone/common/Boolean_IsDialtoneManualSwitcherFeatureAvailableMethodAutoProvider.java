package com.facebook.dialtone.common;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Provides whether the user may switch dialtone on and off by hand: so for users the dialtone
 * eligibility gatekeeper lets in.
 */
public final class Boolean_IsDialtoneManualSwitcherFeatureAvailableMethodAutoProvider {
  private Boolean_IsDialtoneManualSwitcherFeatureAvailableMethodAutoProvider() {
  }

  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    // Looked up on each get(), so a gatekeeper change shows on the next call. Any state but YES,
    // including an unknown one, gives false.
    return () -> GatekeeperUtil.getInstance(injector)
        .getState(GkPrefKeys.forName("dialtone_android_eligibility")) == TriState.YES;
  }
}
