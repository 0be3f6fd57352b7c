package com.facebook.sequencelogger;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** A finished sequence as an analytics event: its data under "sequence". */
public class HoneySequenceLoggerEvent extends HoneyAnalyticsEvent {
  private final ObjectNode sequence;

  HoneySequenceLoggerEvent(String name, ObjectNode sequence) {
    super(name);
    this.sequence = sequence;
  }

  @Override
  public ObjectNode toJson() {
    // set replaces any "sequence" key the base event's JSON already has.
    ObjectNode json = super.toJson();
    json.set("sequence", sequence);
    return json;
  }
}
