package com.facebook.moments.data;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.FbInjector;
import com.facebook.user.model.UserBuilder;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** Logs user 1 in and opens the native store through SyncDataManager, as the app does. */
public final class StoreTestUtil {
  /**
   * The account id every test uses for the app's own user; accounts files list Ann as "1", and the
   * backend names her "fb:1".
   */
  static final String USER_ID = "1";

  public static SyncDataManager openStore() {
    FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    LoggedInUserSessionManager session = LoggedInUserSessionManager.getInstance(injector);
    session.setCredentials(new ViewerContext(USER_ID, "token"));
    session.setLoggedInUser(new UserBuilder().setFbId(USER_ID).build());
    SyncDataManager dataManager = SyncDataManager.getInstance(injector);
    // Returns only after the store reports ready, so callers can use it right away.
    await(dataManager::isNativeStoreReady);
    return dataManager;
  }

  /**
   * Signs the user in on the backend stand-in (POST /login, password "pw") and keeps the token it
   * gives as the logged-in user's, for the calls that carry it.
   */
  public static void signIn(BackendServer server, String id, String email) throws IOException {
    // setDoOutput makes this a POST carrying the JSON body; the password is always "pw", so
    // accounts must be created with it.
    HttpURLConnection login = (HttpURLConnection) new URL(server.url() + "/login").openConnection();
    login.setDoOutput(true);
    login.getOutputStream().write(("{\"email\": \"" + email + "\", \"password\": \"pw\"}")
        .getBytes(StandardCharsets.UTF_8));
    // getInputStream sends the request. A reply without "token" makes get return null and this
    // line throws.
    String token = new ObjectMapper().readTree(login.getInputStream()).get("token").asText();
    // Replaces the placeholder "token" that openStore set, so signIn must come after openStore.
    LoggedInUserSessionManager.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
        .setCredentials(new ViewerContext(id, token));
  }

  /** Runs the main looper until the condition holds; fails after ten seconds. */
  public static void await(BooleanSupplier condition) {
    // The deadline is fixed once: 10,000 ms from the first call.
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      // The condition is checked before each idle, so one that already holds returns without
      // running the looper.
      assertTrue("timed out", System.currentTimeMillis() < end);
      // Runs the tasks posted to the main looper; the sleep then gives background threads time to
      // post more.
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // An interrupt ends the wait as a test failure.
        throw new AssertionError(e);
      }
    }
  }

  private StoreTestUtil() {
  }
}
