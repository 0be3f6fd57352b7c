/*
 * Runs the app against a local backend that knows one account, with nobody signed in, and signs in
 * with the wrong password. The test expects the login screen to stay in front, to show the
 * wrong-password error text, and not to be finishing. The app is closed and the backend stopped in
 * a finally block, so a failed assertion still releases both.
 */
package com.facebook.moments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.facebook.moments.MomentsApplication;
import com.facebook.R;
import com.facebook.auth.login.PreferencesCleaner;
import com.facebook.inject.FbInjector;
import com.facebook.moments.start.AppDriver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MomentsApplication.class) // the manifest's application
public class LoginActivityTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void aWrongPasswordKeepsTheLoginScreenWithItsError() throws Exception {
    // The temporary folder rule deletes the file when the test ends.
    Path accounts = folder.newFile("accounts.json").toPath();
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\","
        + " \"password\": \"secret\", \"firstName\": \"Ann\", \"lastName\": \"Lee\"}]}")
        .getBytes(StandardCharsets.UTF_8));
    // startBackend also sets the system properties that point the app's server URL at this
    // backend.
    BackendServer server = AppDriver.startBackend(accounts);
    try {
      // A new user: nobody signed in on this device.
      PreferencesCleaner.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
          .clearPrivacyCriticalPrefs();
      Activity login = AppDriver.launchApp();

      Activity after = AppDriver.logIn(login, "ann@example.com", "wrong");

      // logIn follows any activity started after the click; getting the same instance back means
      // no other screen was started.
      assertSame(login, after);
      TextView error = (TextView) login.findViewById(R.id.error_text_view);
      assertEquals(View.VISIBLE, error.getVisibility());
      assertEquals(login.getString(R.string.sync_login_error_wrong), error.getText().toString());
      assertFalse(login.isFinishing());
    } finally {
      // Screens are closed before the backend stops, so their listeners leave the app's stores
      // while the server is still up.
      AppDriver.closeApp();
      AppDriver.stopBackend(server);
    }
  }
}
