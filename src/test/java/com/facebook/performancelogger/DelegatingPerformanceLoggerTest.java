/*
 * Checks that a marker started at time 1000 and ended at 1250 reaches the analytics upload server
 * as one event. The event carries the marker id, its name, the action "success" and a duration of
 * 1250 - 1000 = 250 ms. The upload happens asynchronously, so the test polls the server up to 100
 * times at 50 ms intervals, about 5 s, before reading the first event.
 */
package com.facebook.performancelogger;

import static org.junit.Assert.assertEquals;

import com.facebook.inject.FbInjector;
import com.facebook.stubs.analytics.AnalyticsUploadServer;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelegatingPerformanceLoggerTest {
  @Test
  public void aMarkerStartedAndEndedIsReportedWithItsDuration() throws Exception {
    // try-with-resources closes the server even when an assertion fails.
    try (AnalyticsUploadServer server = AnalyticsUploadServer.start()) {
      FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
      DelegatingPerformanceLogger logger = DelegatingPerformanceLogger.getInstance(injector);
      MarkerConfig config = new MarkerConfig(42, "open_folder").setStartTime(1000);

      logger.markerStart(config);
      logger.markerEnd(config.setEndTime(1250));

      for (int i = 0; i < 100 && server.getEvents().isEmpty(); i++) {
        Thread.sleep(50);
      }
      // get(0) throws if no event arrived within the polling time.
      JsonNode extra = server.getEvents().get(0).get("extra");
      assertEquals(42, extra.get("marker_id").asInt());
      assertEquals("open_folder", extra.get("name").asText());
      assertEquals("success", extra.get("action").asText());
      assertEquals(250, extra.get("duration_ms").asLong());
    }
  }
}
