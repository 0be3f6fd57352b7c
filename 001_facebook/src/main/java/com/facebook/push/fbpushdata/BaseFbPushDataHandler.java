package com.facebook.push.fbpushdata;

import com.facebook.analytics.ReliabilityAnalyticsLogger;
import com.facebook.push.PushProperty;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * An app's handler of the data pushes the push service receives: the service gives each push's
 * JSON payload with its PushProperty to handlePushData.
 */
public abstract class BaseFbPushDataHandler {
  protected final ReliabilityAnalyticsLogger reliabilityAnalyticsLogger;

  protected BaseFbPushDataHandler(ReliabilityAnalyticsLogger reliabilityAnalyticsLogger) {
    this.reliabilityAnalyticsLogger = reliabilityAnalyticsLogger;
  }

  /**
   * Called from PushDataReceiver on the thread that received the push; the property's push id is
   * null when the message carried none.
   */
  public abstract void handlePushData(JsonNode jsonNode, PushProperty pushProperty);
}
