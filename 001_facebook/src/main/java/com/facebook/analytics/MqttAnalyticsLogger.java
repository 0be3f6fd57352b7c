package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

/** Logs what the MQTT push service is asked to do and the network changes it sees. */
public class MqttAnalyticsLogger {
  private static volatile MqttAnalyticsLogger instance;

  private final AnalyticsLogger analyticsLogger;

  MqttAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static MqttAnalyticsLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttAnalyticsLogger.class) {
        if (instance == null) {
          instance = new MqttAnalyticsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return instance;
  }

  /**
   * An intent the service received: whether it was accepted, its action, and whether the service
   * had already started.
   */
  public void logServiceIntent(boolean accepted, String action, boolean alreadyStarted) {
    analyticsLogger.reportEvent(new HoneyClientEvent("mqtt_service_intent")
        .addParameter("accepted", accepted)
        .addStringParameter("action", action)
        .addParameter("already_started", alreadyStarted));
  }

  public void logConnectivityChange(String networkType, boolean backgroundDataRestricted,
      String networkDetails) {
    analyticsLogger.reportEvent(new HoneyClientEvent("mqtt_connectivity_change")
        .addStringParameter("network_type", networkType)
        .addParameter("background_data_restricted", backgroundDataRestricted)
        .addStringParameter("network_details", networkDetails));
  }

  public void logInetConditionChange() {
    analyticsLogger.reportEvent(new HoneyClientEvent("mqtt_inet_condition_change"));
  }
}
