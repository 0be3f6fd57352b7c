package com.facebook.moments.login;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.login.LoginOperations;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.FbInjector;
import com.facebook.moments.ComponentName_PostSplashScreenMethodAutoProvider;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * The sign-in screen. The email and password go to the server that signs users in (the setting
 * api.server.url names it); once it answers with the user's id and token, they are kept as the
 * signed-in user's credentials, the login follow-up fetches and stores the user, and the app's
 * main screen opens. A signed-in user skips this screen.
 */
public class LoginActivity extends FbFragmentActivity {
  /** The setting that holds the base URL of the server that signs users in. */
  public static final String BACKEND_URL_PROPERTY = "api.server.url";
  private static final ObjectMapper JSON = new ObjectMapper();

  private LoggedInUserSessionManager sessionManager;
  private LoginOperations loginOperations;
  private ListeningExecutorService backgroundExecutor;
  private Executor uiExecutor;
  private SecureContextHelper secureContextHelper;
  private ComponentName mainScreen;

  private EditText emailView;
  private EditText passwordView;
  private Button loginButton;
  private TextView errorView;

  public static boolean isLoggedIn(LoggedInUserAuthDataStore authDataStore) {
    return authDataStore.isLoggedIn();
  }

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    inject();
    if (isLoggedIn(sessionManager)) {
      openMainScreen();
      return;
    }
    setContentView(R.layout.moments_login_screen);
    emailView = (EditText) findViewById(R.id.email);
    passwordView = (EditText) findViewById(R.id.password);
    loginButton = (Button) findViewById(R.id.login_button);
    errorView = (TextView) findViewById(R.id.error_text_view);
    loginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        attemptLogin();
      }
    });
  }

  private void inject() {
    FbInjector injector = FbInjector.get(this);
    sessionManager = LoggedInUserSessionManager.getInstance(injector);
    loginOperations = LoginOperations.getInstance(injector);
    backgroundExecutor =
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
    uiExecutor = ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    secureContextHelper = DefaultSecureContextHelper.getInstance(injector);
    mainScreen = ComponentName_PostSplashScreenMethodAutoProvider.getInstance(injector);
  }

  private void attemptLogin() {
    final String email = emailView.getText().toString().trim();
    final String password = passwordView.getText().toString();
    if (email.isEmpty() || password.isEmpty()) {
      showError(R.string.sync_login_error_empty);
      return;
    }
    errorView.setVisibility(View.GONE);
    loginButton.setEnabled(false);
    Futures.addCallback(
        backgroundExecutor.submit(new Callable<Void>() {
          @Override
          public Void call() throws IOException {
            signIn(email, password);
            return null;
          }
        }),
        new FutureCallback<Void>() {
          @Override
          public void onSuccess(Void result) {
            openMainScreen();
          }

          @Override
          public void onFailure(Throwable t) {
            loginButton.setEnabled(true);
            showError(t instanceof WrongCredentialsException
                ? R.string.sync_login_error_wrong
                : R.string.sync_login_error_unreachable);
          }
        },
        uiExecutor);
  }

  /** Signs in on the server and runs the login follow-up; runs off the UI thread. */
  private void signIn(String email, String password) throws IOException {
    String backendUrl = System.getProperty(BACKEND_URL_PROPERTY);
    if (backendUrl == null) {
      throw new IOException(BACKEND_URL_PROPERTY + " is not set");
    }
    HttpURLConnection connection =
        (HttpURLConnection) new URL(backendUrl.replaceAll("/+$", "") + "/login").openConnection();
    try {
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json");
      byte[] body = JSON.writeValueAsBytes(
          JSON.createObjectNode().put("email", email).put("password", password));
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body);
      }
      int status = connection.getResponseCode();
      if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
        throw new WrongCredentialsException();
      }
      if (status != HttpURLConnection.HTTP_OK) {
        throw new IOException("sign-in answered " + status);
      }
      JsonNode answer;
      try (InputStream in = connection.getInputStream()) {
        answer = JSON.readTree(in);
      }
      sessionManager.setCredentials(
          new ViewerContext(answer.path("id").asText(), answer.path("token").asText()));
    } finally {
      connection.disconnect();
    }
    loginOperations.handleLogin();
  }

  private void showError(int messageResId) {
    errorView.setText(messageResId);
    errorView.setVisibility(View.VISIBLE);
  }

  private void openMainScreen() {
    if (mainScreen != null && !mainScreen.getClassName().equals(getClass().getName())) {
      secureContextHelper.startActivity(new Intent().setComponent(mainScreen), this);
    }
    finish();
  }

  /** The server did not know the email or the password did not match. */
  private static class WrongCredentialsException extends IOException {
  }
}
