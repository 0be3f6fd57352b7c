/*
 * Tests the settings screen after a real login. Setup writes one account with a name and a picture
 * file, starts the backend, and logs in through LoginActivity. It then shows SettingsFragment in a
 * new activity and waits for its rows. Tests read the shown user name and check the intent that
 * the help row starts.
 */
package com.facebook.moments.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.login.PreferencesCleaner;
import com.facebook.inject.FbInjector;
import com.facebook.moments.login.LoginActivity;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.transition.TransitionManager;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private BackendServer server;
  private FragmentActivity activity;

  /** Ann logs in on the login screen; then the settings screen opens. */
  @Before
  public void openSettings() throws Exception {
    // Writes the picture that the account's "picture" entry names, inside the same folder as
    // accounts.json.
    ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg",
        folder.newFile("ann.jpg"));
    Path accounts = folder.newFile("accounts.json").toPath();
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\","
        + " \"password\": \"secret\", \"firstName\": \"Ann\", \"lastName\": \"Lee\","
        + " \"picture\": \"ann.jpg\"}]}").getBytes(StandardCharsets.UTF_8));
    server = AppDriver.startBackend(accounts);
    // Clears the privacy-critical preferences before the login screen is built.
    PreferencesCleaner.getInstance(
        FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication()))
        .clearPrivacyCriticalPrefs();
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.email)).setText("ann@example.com");
    ((EditText) login.findViewById(R.id.password)).setText("secret");
    login.findViewById(R.id.login_button).performClick();
    // Waits for the login activity to finish, which marks a completed login.
    AppDriver.await(login::isFinishing);

    activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    activity.setContentView(R.layout.moments_activity);
    SettingsFragment.show(TransitionManager.getInstance(FbInjector.get(activity)), "Notification");
    AppDriver.await(() -> activity.findViewById(R.id.row_container) != null);
  }

  @After
  public void stopBackend() {
    AppDriver.stopBackend(server);
  }

  @Test
  public void settingsShowTheLoggedInUsersName() {
    assertEquals("Ann Lee",
        ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
  }

  @Test
  public void theHelpCentreRowOpensTheHelpPageOutsideTheApp() {
    row(R.string.sync_settings_help_center).performClick();

    // Robolectric records started activities instead of launching them; this returns null if none
    // was started, and the next line then fails.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://m.facebook.com/help/moments/", intent.getDataString());
  }

  /**
   * Searches the row container's direct children for the string resource's text, and throws
   * AssertionError naming that text when none matches.
   */
  private View row(int text) {
    ViewGroup rows = (ViewGroup) activity.findViewById(R.id.row_container);
    for (int i = 0; i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      if (row instanceof TextView
          && activity.getString(text).contentEquals(((TextView) row).getText())) {
        return row;
      }
    }
    throw new AssertionError("no row " + activity.getString(text));
  }
}
