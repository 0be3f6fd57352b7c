/*
 * Base of the analytics events: subclasses give the name, the time is taken when the object is
 * made, setters fill the user, navigation state and session afterwards, and toJson renders them
 * for upload.
 */
package com.facebook.analytics;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashSet;
import java.util.Set;

/** An analytics event: a name, when it happened, who was logged in and where in the app. */
public abstract class HoneyAnalyticsEvent {
  private final String name;
  /**
   * Wall-clock milliseconds at construction, not when the event is logged or uploaded.
   */
  private final long time = System.currentTimeMillis();
  private final Set<String> flags = new HashSet<>();
  private String userId;
  private String navigationState;
  private String sessionId;

  protected HoneyAnalyticsEvent(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setNavigationState(String navigationState) {
    this.navigationState = navigationState;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public boolean isFlagSet(String flag) {
    return flags.contains(flag);
  }

  /** The event as the upload server takes it. */
  public ObjectNode toJson() {
    // Builds a new node on each call; a field never set is written as a JSON null under its key,
    // not left out.
    ObjectNode json = JsonNodeFactory.instance.objectNode();
    json.put("name", name);
    json.put("time", time);
    json.put("uid", userId);
    json.put("nav", navigationState);
    json.put("session_id", sessionId);
    return json;
  }

  public String toDebugString() {
    return toJson().toString();
  }
}
