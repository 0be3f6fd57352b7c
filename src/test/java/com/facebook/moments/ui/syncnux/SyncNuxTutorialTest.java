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
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowChoreographer;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SyncNuxTutorialTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /** The screen the tutorial starts from and returns to, under the sync tab's tag. */
  public static class SyncTab extends SimpleTransitionableFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
      return new FrameLayout(inflater.getContext());
    }

    @Override
    protected View getTransitionView() {
      return getView();
    }

    @Override
    protected String getTransitionTag() {
      return "SyncTabFragment";
    }
  }

  @Test
  public void theTutorialAfterLoginRunsToItsEndBackOnTheSyncTabAndDoesNotShowAgain()
      throws Exception {
    Path accounts = folder.newFile("accounts.json").toPath();
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\","
        + " \"password\": \"secret\", \"firstName\": \"Ann\", \"lastName\": \"Lee\"}]}")
        .getBytes(StandardCharsets.UTF_8));
    BackendServer server = AppDriver.startBackend(accounts);
    // The tutorial's "try it" hint floats for as long as it shows: one frame per idle step.
    ShadowChoreographer.setPostFrameCallbackDelay(16);
    try {
      FbInjector injector =
          FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
      PreferencesCleaner.getInstance(injector).clearPrivacyCriticalPrefs();
      final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
      ((EditText) login.findViewById(R.id.email)).setText("ann@example.com");
      ((EditText) login.findViewById(R.id.password)).setText("secret");
      login.findViewById(R.id.login_button).performClick();
      AppDriver.await(() -> login.isFinishing());

      FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      activity.setContentView(R.layout.moments_activity);
      activity.getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_container, new SyncTab(), "SyncTabFragment").commitNow();
      final TransitionManager transitions = TransitionManager.getInstance(FbInjector.get(activity));
      SyncNuxConfig config = SyncNuxConfig.getInstance(FbInjector.get(activity));

      // What the main screen does on resume.
      assertTrue(config.isSyncNuxEnabled());
      config.showNux();

      final View sheet = activity.findViewById(R.id.nux_bottom_sheet);
      tapWhenShown(sheet.findViewById(R.id.nux_action_button), sheet);
      final View overlay = activity.findViewById(R.id.nux_overlay_mask);
      AppDriver.await(() -> overlay.getAlpha() > 0.99f);
      View card = activity.findViewById(R.id.card_1);
      card.findViewById(R.id.sync_button).performClick();
      final View feedCard = activity.findViewById(R.id.feed_card);
      AppDriver.await(() -> feedCard.hasOnClickListeners() && feedCard.isShown()
          && overlay.getAlpha() > 0.99f);
      feedCard.performClick();

      final View permalinkSheet = activity.findViewById(R.id.permalink_nux_bottom_sheet);
      tapWhenShown(permalinkSheet.findViewById(R.id.nux_action_button), permalinkSheet);
      final TextView lastButton =
          (TextView) permalinkSheet.findViewById(R.id.nux_action_button);
      final String gotIt =
          activity.getString(R.string.sync_tutorial_permalink_bottom_sheet_2_button_text);
      AppDriver.await(() -> gotIt.contentEquals(lastButton.getText()));
      tapWhenShown(lastButton, permalinkSheet);
      AppDriver.await(() -> transitions.getCurrentTag() == null
          && activity.getSupportFragmentManager().getBackStackEntryCount() == 0);

      assertNull(transitions.getCurrentTag());
      assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SyncTabFragment")
          .isVisible());
      assertFalse(config.isSyncNuxEnabled());
      assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    } finally {
      AppDriver.stopBackend(server);
    }
  }

  /** Taps the sheet's button once the sheet has slid fully into place. */
  private static void tapWhenShown(final View button, final View sheet) {
    AppDriver.await(() -> sheet.isShown() && sheet.getHeight() > 0
        && Math.abs(sheet.getTranslationY()) < 1f);
    for (int i = 0; i < 20; i++) {
      AppDriver.idle();
    }
    button.performClick();
  }
}
