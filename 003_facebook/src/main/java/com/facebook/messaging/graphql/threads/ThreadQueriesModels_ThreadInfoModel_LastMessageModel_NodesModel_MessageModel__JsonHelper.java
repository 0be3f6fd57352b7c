package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModel_MessageModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel model = new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Skips an object or array value that was not consumed, such as one under an unknown name.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel model, String fieldName, JsonParser jp) throws IOException {
    if ("text".equals(fieldName)) {
      // JSON null becomes Java null; any other scalar is kept as its text.
      model.text = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel model) throws IOException {
    jgen.writeStartObject();
    // A null text is omitted rather than written as JSON null.
    if (model.getText() != null) {
      jgen.writeStringField("text", model.getText());
    }
    jgen.writeEndObject();
  }
}
