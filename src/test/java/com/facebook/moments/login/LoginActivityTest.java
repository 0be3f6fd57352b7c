package com.facebook.moments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.login.PreferencesCleaner;
import com.facebook.inject.FbInjector;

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

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void aWrongPasswordKeepsTheLoginScreenWithItsError() throws Exception {
    Path accounts = folder.newFile("accounts.json").toPath();
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\","
        + " \"password\": \"secret\", \"firstName\": \"Ann\", \"lastName\": \"Lee\"}]}")
        .getBytes(StandardCharsets.UTF_8));
    BackendServer server = BackendServer.start(accounts);
    try {
      System.setProperty(BackendServer.URL_PROPERTY, server.url());
      FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
      // A new user: nobody signed in on this device.
      PreferencesCleaner.getInstance(injector).clearPrivacyCriticalPrefs();
      LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

      ((EditText) activity.findViewById(R.id.email)).setText("ann@example.com");
      ((EditText) activity.findViewById(R.id.password)).setText("wrong");
      activity.findViewById(R.id.login_button).performClick();
      TextView error = (TextView) activity.findViewById(R.id.error_text_view);
      for (int i = 0; i < 500 && error.getVisibility() != View.VISIBLE; i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }

      assertEquals(View.VISIBLE, error.getVisibility());
      assertEquals(activity.getString(R.string.sync_login_error_wrong), error.getText().toString());
      assertFalse(activity.isFinishing());
    } finally {
      System.clearProperty(BackendServer.URL_PROPERTY);
      server.stop();
    }
  }
}
