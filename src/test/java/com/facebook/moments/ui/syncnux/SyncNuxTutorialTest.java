/*
 * Checks that the tutorial shown after login runs to its last page, returns to the sync tab and
 * turns itself off. A real login through LoginActivity runs against a local backend holding one
 * account. A bare activity then hosts SyncTab under the "SyncTabFragment" tag. The test calls
 * showNux as the main screen does and taps through the pages with AppDriver.finishTutorial. It
 * ends by checking that the transition manager has no current tag, the back stack is empty,
 * SyncTab is visible and the nux reports itself disabled.
 */
package com.facebook.moments.ui.syncnux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.auth.login.PreferencesCleaner;
import com.facebook.inject.FbInjector;
import com.facebook.moments.login.LoginActivity;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.transition.SimpleTransitionableFragment;
import com.facebook.moments.ui.transition.TransitionManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
public class SyncNuxTutorialTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /** The screen the tutorial starts from and returns to, under the sync tab's tag. */
  public static class SyncTab extends SimpleTransitionableFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
      // An empty FrameLayout is enough, because the test checks only the fragment's tag and
      // visibility.
      return new FrameLayout(inflater.getContext());
    }

    @Override
    protected View getTransitionView() {
      // The fragment's root view is the one the transitions move.
      return getView();
    }

    @Override
    protected String getTransitionTag() {
      // This fixed tag matches the one the fragment is added under below, so transitions back to
      // the sync tab find this fragment.
      return "SyncTabFragment";
    }
  }

  @Test
  public void theTutorialAfterLoginRunsToItsEndBackOnTheSyncTabAndDoesNotShowAgain()
      throws Exception {
    // The accounts file holds one account, the one the login form fills in.
    Path accounts = folder.newFile("accounts.json").toPath();
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\","
        + " \"password\": \"secret\", \"firstName\": \"Ann\", \"lastName\": \"Lee\"}]}")
        .getBytes(StandardCharsets.UTF_8));
    BackendServer server = AppDriver.startBackend(accounts);
    // The finally block stops the backend even when an assertion fails.
    try {
      // Builds the application injector; the prefs cleaner and, through FbInjector.get, the
      // managers below come from it.
      FbInjector injector =
          FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
      PreferencesCleaner.getInstance(injector).clearPrivacyCriticalPrefs();
      final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
      ((EditText) login.findViewById(R.id.email)).setText("ann@example.com");
      ((EditText) login.findViewById(R.id.password)).setText("secret");
      login.findViewById(R.id.login_button).performClick();
      // The login activity finishing is taken as the sign that login has completed.
      AppDriver.await(() -> login.isFinishing());

      FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      activity.setContentView(R.layout.moments_activity);
      // commitNow adds SyncTab synchronously, so it exists before the tutorial starts from it.
      activity.getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_container, new SyncTab(), "SyncTabFragment").commitNow();
      final TransitionManager transitions = TransitionManager.getInstance(FbInjector.get(activity));
      SyncNuxConfig config = SyncNuxConfig.getInstance(FbInjector.get(activity));

      // What the main screen does on resume.
      assertTrue(config.isSyncNuxEnabled());
      config.showNux();

      // Page by page, by finger taps.
      AppDriver.finishTutorial(activity);
      // Polls until both conditions hold, because the transitions and fragment pops finish
      // asynchronously.
      AppDriver.await(() -> transitions.getCurrentTag() == null
          && activity.getSupportFragmentManager().getBackStackEntryCount() == 0);

      assertNull(transitions.getCurrentTag());
      assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SyncTabFragment")
          .isVisible());
      // The nux reporting itself disabled is what keeps it from showing on the next resume.
      assertFalse(config.isSyncNuxEnabled());
      assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    } finally {
      AppDriver.stopBackend(server);
    }
  }
}
