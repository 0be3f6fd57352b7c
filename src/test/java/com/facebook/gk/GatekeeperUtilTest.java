package com.facebook.gk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.config.background.blockstartup.BlockingConfigFetchCoordinator;
import com.facebook.inject.FbInjector;
import com.facebook.moments.Boolean_IsShareExperimentEnabledGatekeeperAutoProvider;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
public class GatekeeperUtilTest {
  @Test
  public void aGatekeeperSetInThePreferencesTurnsItsProviderOnAndTheChangeReachesItsListener()
      throws Exception {
    FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    Provider<Boolean> shareExperiment =
        Boolean_IsShareExperimentEnabledGatekeeperAutoProvider.getProvider(injector);
    FbSharedPreferencesImpl.getInstance(injector).edit()
        .putBoolean(GkPrefKeys.forName("moments_experiment_share"), false).commit();
    assertFalse(shareExperiment.get());
    final BlockingQueue<String> changed = new ArrayBlockingQueue<>(10);
    GatekeeperUtil.getInstance(injector).addListener("moments_experiment_share",
        new OnGatekeeperChangeListener() {
          @Override
          public void onGatekeeperChanged(GatekeeperUtil gatekeeperUtil, String gatekeeper) {
            changed.add(gatekeeper);
          }
        });

    FbSharedPreferencesImpl.getInstance(injector).edit()
        .putBoolean(GkPrefKeys.forName("moments_experiment_share"), true).commit();
    BlockingConfigFetchCoordinator.getInstance(injector).fetchConfigs();

    assertTrue(shareExperiment.get());
    assertEquals("moments_experiment_share", changed.poll(5, TimeUnit.SECONDS));
  }
}
