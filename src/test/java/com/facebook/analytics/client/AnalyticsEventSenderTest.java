/*
 * Sends one event straight through the sender, obtained with no injector, and checks that the
 * upload server received exactly that event with its name, context and one extra parameter.
 */
package com.facebook.analytics.client;

import static org.junit.Assert.assertEquals;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.stubs.analytics.AnalyticsUploadServer;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventSenderTest {
  @Test
  public void aSentEventReachesTheUploadServer() throws Exception {
    try (AnalyticsUploadServer server = AnalyticsUploadServer.start()) {
      AnalyticsEventSender.getInstance(null)
          .send(new HoneyClientEvent("photo_shared").setContext("folder").addParameter("count", 3));

      // Checked right after send with no polling, so the event must have reached the server by the
      // time send returns.
      assertEquals(1, server.getEvents().size());
      JsonNode event = server.getEvents().get(0);
      assertEquals("photo_shared", event.get("name").asText());
      assertEquals("folder", event.get("context").asText());
      // Parameters added to the event arrive under extra, not at the top level, and the count
      // keeps its numeric type.
      assertEquals(3, event.get("extra").get("count").asInt());
    }
  }
}
