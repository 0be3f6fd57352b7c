package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_MessagesModel_PageInfoModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$MessagesModel$PageInfoModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // Skipping keeps the stream aligned past an array or object value. On a scalar it is a
      // no-op.
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$MessagesModel$PageInfoModel model = new ThreadQueriesModels$MessagesModel$PageInfoModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves from the field name onto its value, which parseField expects as the current token.
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Steps over nested values no branch consumed, such as unknown fields holding objects.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$MessagesModel$PageInfoModel model, String fieldName, JsonParser jp) throws IOException {
    if ("has_previous_page".equals(fieldName)) {
      // JSON null reads as false instead of failing.
      model.hasPreviousPage = jp.getCurrentToken() != JsonToken.VALUE_NULL && jp.getBooleanValue();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$MessagesModel$PageInfoModel model) throws IOException {
    jgen.writeStartObject();
    // Always written, so a null read in comes back out as false.
    jgen.writeBooleanField("has_previous_page", model.getHasPreviousPage());
    jgen.writeEndObject();
  }
}
