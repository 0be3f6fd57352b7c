/*
 * Converts the thread customization model to and from JSON with four optional string properties.
 * parse walks the object's properties and passes each to parseField, which checks the name against
 * the four known ones and stores the value's text. serialize writes back only the fields that are
 * not null, so a missing property and an explicit JSON null both end up absent from the output.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_ThreadInfoModel_CustomizationInfoModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel model = new ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel();
    // Each loop pass begins on a property name, and the inner nextToken moves to its value before
    // parseField reads it.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // For an unknown property holding an object or array, this skips to its matching end. For
      // scalar values it is a no-op.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel model, String fieldName, JsonParser jp) throws IOException {
    if ("thread_background_color".equals(fieldName)) {
      // A JSON null stores null. Other scalar values are stored as their text, so 12 is stored as
      // "12" and true as "true".
      model.threadBackgroundColor = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("incoming_bubble_color".equals(fieldName)) {
      model.incomingBubbleColor = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("outgoing_bubble_color".equals(fieldName)) {
      model.outgoingBubbleColor = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("custom_like_emoji".equals(fieldName)) {
      model.customLikeEmoji = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    // An unmatched name returns false and leaves the model unchanged. parse does not use the
    // result.
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel model) throws IOException {
    jgen.writeStartObject();
    // Non-null values are always written as JSON strings, so a colour parsed from the number 12
    // comes back out as "12".
    if (model.getThreadBackgroundColor() != null) {
      jgen.writeStringField("thread_background_color", model.getThreadBackgroundColor());
    }
    if (model.getIncomingBubbleColor() != null) {
      jgen.writeStringField("incoming_bubble_color", model.getIncomingBubbleColor());
    }
    if (model.getOutgoingBubbleColor() != null) {
      jgen.writeStringField("outgoing_bubble_color", model.getOutgoingBubbleColor());
    }
    if (model.getCustomLikeEmoji() != null) {
      jgen.writeStringField("custom_like_emoji", model.getCustomLikeEmoji());
    }
    jgen.writeEndObject();
  }
}
