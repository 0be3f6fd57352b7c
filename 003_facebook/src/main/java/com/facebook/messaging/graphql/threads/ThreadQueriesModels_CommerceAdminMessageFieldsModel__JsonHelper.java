package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLPageAdminReplyType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_CommerceAdminMessageFieldsModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$CommerceAdminMessageFieldsModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$CommerceAdminMessageFieldsModel model = new ThreadQueriesModels$CommerceAdminMessageFieldsModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // This steps onto the value so parseField reads it rather than the field name.
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$CommerceAdminMessageFieldsModel model, String fieldName, JsonParser jp) throws IOException {
    if ("reply_type".equals(fieldName)) {
      // JSON null leaves replyType null. Any other value's text goes through fromString.
      model.replyType = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : GraphQLPageAdminReplyType.fromString(jp.getText());
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$CommerceAdminMessageFieldsModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getReplyType() != null) {
      // The value is written as its toString text. It reads back only if fromString accepts that
      // same text.
      jgen.writeStringField("reply_type", model.getReplyType().toString());
    }
    jgen.writeEndObject();
  }
}
