package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_MessageInfoModel_LocationModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$MessageInfoModel$LocationModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$MessageInfoModel$LocationModel model = new ThreadQueriesModels$MessageInfoModel$LocationModel();
    // parseField ignores unknown names and skipChildren passes over their values, so extra fields
    // do no harm.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$MessageInfoModel$LocationModel model, String fieldName, JsonParser jp) throws IOException {
    if ("latitude".equals(fieldName)) {
      // JSON null becomes 0.0, indistinguishable from a real zero. serialize always writes both
      // numbers, so a null comes back as 0.0. getDoubleValue throws on a non-number token.
      model.latitude = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getDoubleValue();
      return true;
    }
    if ("longitude".equals(fieldName)) {
      model.longitude = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getDoubleValue();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$MessageInfoModel$LocationModel model) throws IOException {
    jgen.writeStartObject();
    jgen.writeNumberField("latitude", model.getLatitude());
    jgen.writeNumberField("longitude", model.getLongitude());
    jgen.writeEndObject();
  }
}
