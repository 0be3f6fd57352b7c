package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_MoreMessagesQueryModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$MoreMessagesQueryModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value is skipped whole and yields null.
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$MoreMessagesQueryModel model = new ThreadQueriesModels$MoreMessagesQueryModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Advance to the value before dispatch, because parseField reads the current token.
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Unknown fields with nested values are skipped here.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$MoreMessagesQueryModel model, String fieldName, JsonParser jp) throws IOException {
    if ("messages".equals(fieldName)) {
      // A non-object messages value leaves the field null.
      model.messages = ThreadQueriesModels_MessagesModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$MoreMessagesQueryModel model) throws IOException {
    jgen.writeStartObject();
    // A null messages field is omitted, not written as null.
    if (model.getMessages() != null) {
      jgen.writeFieldName("messages");
      ThreadQueriesModels_MessagesModel__JsonHelper.serialize(jgen, model.getMessages());
    }
    jgen.writeEndObject();
  }
}
