/*
 * Checks that init on a MqttConfigMonitorPublisher, built from an injector whose gatekeepers were
 * stored beforehand, writes those gatekeepers and the experiment settings as strings into two
 * private preference files of the app. The test stores the values, builds the publisher, calls
 * init, then reads both files back.
 */
package com.facebook.rti.orca;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MqttConfigMonitorPublisherTest {
  @Test
  public void whileTheTokenGateIsOpenTheGatekeepersAndExperimentsAreMirrored() {
    Context app = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.createApplicationInjector(app);
    // These stored values feed the gatekeeper providers passed in below; the shared-token
    // gatekeeper is not stored, which is why its mirror is expected to read UNSET.
    FbSharedPreferencesImpl.getInstance(injector).edit()
        .putBoolean(GkPrefKeys.forName("fbns_lite_token_registration"), true)
        .putBoolean(GkPrefKeys.forName("android_fbnslite_token_registration"), false)
        .commit();

    // Built as getInstance builds it, with this test's context rather than an earlier test's.
    new MqttConfigMonitorPublisher(
        Boolean_FbnsLiteTokenRegistrationGateKeeperGatekeeperAutoProvider.getProvider(injector),
        Boolean_FbnsSharedGateKeeperGatekeeperAutoProvider.getProvider(injector),
        GatekeeperUtil.getInstance(injector), MqttLiteInMessengerExperiment.getInstance(injector),
        MqttLiteSharedExperiment.getInstance(injector),
        QuickExperimentControllerImpl.getInstance(injector), app).init();

    // Gatekeepers are mirrored as strings, so a stored false reads NO and a gatekeeper with no
    // stored value reads UNSET.
    SharedPreferences gatekeepers = app.getSharedPreferences("rti.mqtt.gk", Context.MODE_PRIVATE);
    assertEquals("NO", gatekeepers.getString("android_fbnslite_token_registration", null));
    assertEquals("UNSET",
        gatekeepers.getString("android_fbnslite_shared_token_registration", null));
    // Each experiment is mirrored as a JSON string; with no experiment data in this test the group
    // is empty and params has no entries.
    assertEquals("{\"group\":\"\",\"params\":{}}", app.getSharedPreferences("rti.mqtt.qe",
        Context.MODE_PRIVATE).getString("android_fbnslite_in_messenger", null));
  }
}
