package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel model = new ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel();
    // Keys may arrive in any order. A repeated key keeps its last value.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel model, String fieldName, JsonParser jp) throws IOException {
    if ("x".equals(fieldName)) {
      // A JSON null becomes 0, so null and 0 cannot be told apart after reading. A string value
      // makes getDoubleValue throw.
      model.x = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getDoubleValue();
      return true;
    }
    if ("y".equals(fieldName)) {
      model.y = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getDoubleValue();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel model) throws IOException {
    jgen.writeStartObject();
    // Both numbers are always written, even when 0. A null read in as 0 is written back as 0.
    jgen.writeNumberField("x", model.getX());
    jgen.writeNumberField("y", model.getY());
    jgen.writeEndObject();
  }
}
