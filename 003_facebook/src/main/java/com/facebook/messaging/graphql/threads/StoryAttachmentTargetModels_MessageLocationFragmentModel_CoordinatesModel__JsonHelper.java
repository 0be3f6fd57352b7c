/*
 * Parses and writes the latitude and longitude of a CoordinatesModel without reflection. parse
 * stores each known field through parseField and skips anything else. serialize always writes both
 * numbers, so an input of {} or of nulls is written back as {"latitude":0.0,"longitude":0.0}.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class StoryAttachmentTargetModels_MessageLocationFragmentModel_CoordinatesModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel model = new StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // After a nested object or array under an unknown name this skips it; after a number it does
      // nothing.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel model, String fieldName, JsonParser jp) throws IOException {
    if ("latitude".equals(fieldName)) {
      // A JSON null becomes 0 because the field is a primitive double, while a string or boolean
      // value makes getDoubleValue throw.
      model.latitude = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getDoubleValue();
      return true;
    }
    if ("longitude".equals(fieldName)) {
      model.longitude = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getDoubleValue();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel model) throws IOException {
    jgen.writeStartObject();
    // The value is written as a double, so 0 comes out as 0.0.
    jgen.writeNumberField("latitude", model.getLatitude());
    jgen.writeNumberField("longitude", model.getLongitude());
    jgen.writeEndObject();
  }
}
