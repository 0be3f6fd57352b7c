/*
 * Builds the IsUserTrustedWithQEInternals value on each call. It passes the module the employee
 * check and the trusted tester gatekeeper as providers rather than as values.
 */
package com.facebook.abtest.qe;

import com.facebook.auth.module.TriState_IsMeUserAnEmployeeMethodAutoProvider;
import com.facebook.auth.module.TriState_IsMeUserTrustedTesterGatekeeperAutoProvider;
import com.facebook.inject.InjectorLike;

/** Provides whether the user may see and change the experiments (IsUserTrustedWithQEInternals). */
public final class IsUserTrustedWithQEInternalsAutoProvider {
  private IsUserTrustedWithQEInternalsAutoProvider() {
  }

  public static Boolean provide(InjectorLike injector) {
    return QuickExperimentClientModule.provideIsUserTrustedWithQEInternals(
        TriState_IsMeUserAnEmployeeMethodAutoProvider.getProvider(injector),
        TriState_IsMeUserTrustedTesterGatekeeperAutoProvider.getTrustedTesterProvider(injector));
  }
}
