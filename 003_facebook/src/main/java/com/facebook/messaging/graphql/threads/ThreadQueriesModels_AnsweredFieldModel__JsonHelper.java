/*
 * Turns one JSON object into the model and back without reflection. parse walks the object's
 * fields, and parseField sets the model field each name stands for. serialize writes __type__ as
 * an object holding only its name, then both boolean flags.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_AnsweredFieldModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$AnsweredFieldModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$AnsweredFieldModel model = new ThreadQueriesModels$AnsweredFieldModel();
    // Each turn starts on a field name; nextToken moves to its value, and skipChildren afterwards
    // steps over a nested object or array so the next turn lands on the next name. Unknown names
    // are passed over this way, since parseField's false result is ignored.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$AnsweredFieldModel model, String fieldName, JsonParser jp) throws IOException {
    if ("__type__".equals(fieldName)) {
      // The type is read by GraphQLObjectType itself, from the value the parser is on.
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    if ("answered_video_call".equals(fieldName)) {
      // A JSON null gives false rather than an error, so null and false cannot be told apart after
      // parsing.
      model.answeredVideoCall = jp.getCurrentToken() != JsonToken.VALUE_NULL && jp.getBooleanValue();
      return true;
    }
    if ("answered_voice_call".equals(fieldName)) {
      model.answeredVoiceCall = jp.getCurrentToken() != JsonToken.VALUE_NULL && jp.getBooleanValue();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$AnsweredFieldModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getGraphQLObjectType() != null) {
      jgen.writeFieldName("__type__");
      jgen.writeStartObject();
      jgen.writeStringField("name", model.getGraphQLObjectType().getName());
      jgen.writeEndObject();
    }
    // Both flags are always written, even when false, while __type__ is left out when it is null.
    jgen.writeBooleanField("answered_video_call", model.getAnsweredVideoCall());
    jgen.writeBooleanField("answered_voice_call", model.getAnsweredVoiceCall());
    jgen.writeEndObject();
  }
}
