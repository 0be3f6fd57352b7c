/*
 * Reports one event through the app's analytics logger for logged-in viewer "7" with one
 * gatekeeper pref set, then polls the upload server for it and checks the fields the logger adds
 * on top of the event's own: the viewer id, a session id, the nav value and the gatekeeper under
 * extra.
 */
package com.facebook.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.stubs.analytics.AnalyticsUploadServer;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultAnalyticsLoggerTest {
  @Test
  public void aReportedEventReachesTheSenderWithItsDecorations() throws Exception {
    try (AnalyticsUploadServer server = AnalyticsUploadServer.start()) {
      FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
      LoggedInUserSessionManager.getInstance(injector).setCredentials(new ViewerContext("7", "t"));
      // Stored as a boolean true; the last assertion expects the logger to report it as the string
      // "yes".
      FbSharedPreferencesImpl.getInstance(injector).edit()
          .putBoolean(GkPrefKeys.forName("moments_experiment_share"), true).commit();

      AnalyticsLoggerMethodAutoProvider.getInstance(injector)
          .reportEvent(new HoneyClientEvent("moments_cancel_nux").addStringParameter("nux", "x"));

      JsonNode event = null;
      // Up to 100 rounds of 50 ms; each round rescans every event received, since other events may
      // arrive too, and the last match found wins.
      for (int i = 0; i < 100 && event == null; i++) {
        Thread.sleep(50);
        for (JsonNode e : server.getEvents()) {
          if ("moments_cancel_nux".equals(e.get("name").asText())) {
            event = e;
          }
        }
      }
      assertNotNull(event);
      assertEquals("moments_cancel_nux", event.get("name").asText());
      assertEquals("7", event.get("uid").asText());
      // Jackson's textValue is null for any node that is not text, so this also checks that
      // session_id is sent as a string.
      assertNotNull(event.get("session_id").textValue());
      assertEquals("background", event.get("nav").asText());
      assertEquals("yes", event.get("extra").get("gk").get("moments_experiment_share").asText());
    }
  }
}
