package com.facebook.analytics.util;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.inject.InjectorLike;

import java.util.UUID;

import javax.inject.Provider;

/**
 * Fills the fields every event carries: the id of this run of the app when the event is logged,
 * and, when it is sent, the logged-in user's id if the event has none yet.
 */
public class EventAutoSetter {
  /**
   * One random id per process, so every event of a run shares it and a restart gives a new one.
   */
  private static final EventAutoSetter INSTANCE = new EventAutoSetter(UUID.randomUUID().toString());
  private final String sessionId;

  EventAutoSetter(String sessionId) {
    this.sessionId = sessionId;
  }

  public static EventAutoSetter getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public void setAutoFields(HoneyAnalyticsEvent event) {
    event.setSessionId(sessionId);
  }

  public void setDeferredFields(HoneyAnalyticsEvent event, Provider<String> loggedInUserIdProvider) {
    // An id already set, for example at log time, is kept. The provider is called only when the
    // event has none.
    if (event.getUserId() == null) {
      event.setUserId(loggedInUserIdProvider.get());
    }
  }
}
