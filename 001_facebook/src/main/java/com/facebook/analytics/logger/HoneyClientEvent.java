/*
 * Gathers an event's named values into one JSON object and adds it, with an optional context
 * string, to the base event's JSON. Every setter returns this, so calls chain. Each put replaces
 * an earlier value under the same key. toJson writes the values out as "extra" beside "context".
 */
package com.facebook.analytics.logger;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

/** An event the app logs about what the user did, with named values. */
public class HoneyClientEvent extends HoneyAnalyticsEvent {
  private final ObjectNode extra = JsonNodeFactory.instance.objectNode();
  private String context;

  public HoneyClientEvent(String name) {
    super(name);
  }

  public HoneyClientEvent setContext(String context) {
    this.context = context;
    return this;
  }

  /**
   * Every entry goes through addStringParameter, so an entry whose key was already added
   * overwrites the earlier value.
   */
  public HoneyClientEvent addParameters(Map<String, String> parameters) {
    for (Map.Entry<String, String> entry : parameters.entrySet()) {
      addStringParameter(entry.getKey(), entry.getValue());
    }
    return this;
  }

  public HoneyClientEvent addStringParameter(String key, String value) {
    extra.put(key, value);
    return this;
  }

  public HoneyClientEvent addParameter(String key, boolean value) {
    extra.put(key, value);
    return this;
  }

  public HoneyClientEvent addParameter(String key, int value) {
    extra.put(key, value);
    return this;
  }

  public HoneyClientEvent addParameter(String key, long value) {
    extra.put(key, value);
    return this;
  }

  public HoneyClientEvent addParameter(String key, double value) {
    extra.put(key, value);
    return this;
  }

  public HoneyClientEvent addParameter(String key, JsonNode value) {
    extra.set(key, value);
    return this;
  }

  @Override
  public ObjectNode toJson() {
    ObjectNode json = super.toJson();
    // context stays null until setContext is called, and put then writes a JSON null for it.
    json.put("context", context);
    // The extra node is attached by reference, so parameters added after toJson also appear in the
    // tree that was returned.
    json.set("extra", extra);
    return json;
  }
}
