/*
 * Parses and writes the three string fields of a TimeRangeModel without reflection. parse walks
 * the object's name/value pairs and lets parseField store each known one. serialize writes back
 * only the fields that are non-null, so a value given as null and a value left out both come back
 * absent.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class StoryAttachmentTargetModels_EventFragmentModel_TimeRangeModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel model = new StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel();
    // Each pass starts on a field name and ends past its value; the result of parseField is not
    // used, so unknown names are simply dropped.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Skips a nested object or array that was left unread, such as an unknown "extra": {"a": 1};
      // after a scalar it does nothing.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel model, String fieldName, JsonParser jp) throws IOException {
    if ("end".equals(fieldName)) {
      // getText gives the text of any scalar, so a number 5 is stored as "5".
      model.end = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("start".equals(fieldName)) {
      model.start = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("timezone".equals(fieldName)) {
      model.timezone = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getEnd() != null) {
      jgen.writeStringField("end", model.getEnd());
    }
    if (model.getStart() != null) {
      jgen.writeStringField("start", model.getStart());
    }
    if (model.getTimezone() != null) {
      jgen.writeStringField("timezone", model.getTimezone());
    }
    jgen.writeEndObject();
  }
}
