/*
 * Checks that once the gatekeeper listener register is initialized, a change to the dialtone
 * eligibility gatekeeper sets the eligibility-changed preference flag. The flag is cleared first,
 * and then the new gatekeeper value is written and the change announced. The test polls for the
 * flag because it may be written off the calling thread.
 */
package com.facebook.dialtone;

import static org.junit.Assert.assertTrue;

import com.facebook.common.init.impl.INeedInitForGatekeepersListenerRegister;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.zero.sdk.constants.DialtonePrefKeys;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialtoneControllerRegistrationTest {
  @Test
  public void aChangeOfTheEligibilityGatekeeperIsKeptForTheController() throws Exception {
    FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    FbSharedPreferences prefs = FbSharedPreferencesImpl.getInstance(injector);
    // Clears the flag, so the final assert can pass only if a listener sets it.
    prefs.edit().putBoolean(DialtonePrefKeys.ELIGIBILITY_GK_CHANGED, false).commit();
    // Must run before the change is announced, so that the listeners are in place to hear it.
    INeedInitForGatekeepersListenerRegister.getInstance(injector).init();

    // Stores the new gatekeeper value before the change is announced, so listeners read the new
    // value.
    prefs.edit().putBoolean(GkPrefKeys.forName("dialtone_android_eligibility"), true).commit();
    GatekeeperUtil.getInstance(injector)
        .onGatekeepersChanged(ImmutableList.of("dialtone_android_eligibility"));

    // Polls up to 100 times at 50 ms each, about 5 seconds in all, and stops as soon as the flag
    // reads true.
    for (int i = 0; i < 100 && !prefs.getBoolean(DialtonePrefKeys.ELIGIBILITY_GK_CHANGED, false);
        i++) {
      Thread.sleep(50);
    }
    assertTrue(prefs.getBoolean(DialtonePrefKeys.ELIGIBILITY_GK_CHANGED, false));
  }
}
