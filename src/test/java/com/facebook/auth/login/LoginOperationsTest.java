/*
 * Starts the local backend server with one account read from a temporary file, logs in over HTTP
 * to get a token, and runs the app's login follow-up with that token. A new session manager built
 * over the same preferences must then read back the user, showing it was stored and not only held
 * in memory.
 */
package com.facebook.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.user.model.User;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginOperationsTest {
  /**
   * The folder and the accounts file in it are deleted once the test ends.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void theLoginFollowUpStoresTheUserWhomANewStoreStillKnows() throws Exception {
    File accounts = folder.newFile("accounts.json");
    // The single account here is the user every assertion below expects.
    Files.write(accounts.toPath(), ("{\"accounts\": [{\"id\": \"7\", \"email\": \"ann@example.com\","
        + " \"password\": \"pw\", \"firstName\": \"Ann\", \"lastName\": \"Lee\","
        + " \"employee\": true}]}").getBytes(StandardCharsets.UTF_8));
    BackendServer server = BackendServer.start(accounts.toPath());
    try {
      // Points the app's API runner at this server; the finally block clears it so later tests do
      // not inherit it.
      System.setProperty(ApiMethodRunnerImpl.SERVER_URL_PROPERTY, server.url());
      HttpURLConnection login = (HttpURLConnection) new URL(server.url() + "/login").openConnection();
      // Allowing output makes the connection send a POST carrying the JSON body written next.
      login.setDoOutput(true);
      login.getOutputStream().write(
          "{\"email\": \"ann@example.com\", \"password\": \"pw\"}".getBytes(StandardCharsets.UTF_8));
      // Reading the response is what sends the request; the token from it becomes the viewer's
      // credentials.
      String token = new ObjectMapper().readTree(login.getInputStream()).get("token").asText();
      FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
      LoggedInUserSessionManager.getInstance(injector).setCredentials(new ViewerContext("7", token));

      // Runs with only id and token in the session, so the user's details must come from the
      // backend.
      LoginOperations.getInstance(injector).handleLogin();

      // Built directly rather than through the injector, so it holds nothing the first manager
      // kept in memory.
      LoggedInUserSessionManager restarted =
          new LoggedInUserSessionManager(FbSharedPreferencesImpl.getInstance(injector));
      User user = restarted.getLoggedInUser();
      assertEquals("7", user.getFbId());
      assertEquals("Ann", user.getShortName());
      assertTrue(user.isVerified());
      // The logged-in id provider must agree with the stored user.
      assertEquals("7", String_LoggedInUserIdMethodAutoProvider.getLoggedInUserId(injector));
    } finally {
      System.clearProperty(ApiMethodRunnerImpl.SERVER_URL_PROPERTY);
      server.stop();
    }
  }
}
