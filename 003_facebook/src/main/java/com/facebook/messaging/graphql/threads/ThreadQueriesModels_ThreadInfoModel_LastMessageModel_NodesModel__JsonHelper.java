/*
 * Converts one node of a thread's last-message list between a model and a JSON object, reading
 * tokens in place rather than building a tree. parse walks the object's fields and lets parseField
 * fill the model one field at a time, handing the nested message and sender objects to their own
 * helpers. serialize writes the same names back, calling those helpers for the nested objects.
 * Whatever parseField does not read is skipped, so unknown names are ignored.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageAdminReplyType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel model = new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel();
    // Each pass starts on a field name, and the parser is moved onto the value before parseField
    // sees it. skipChildren then jumps past an object or array value that was not read; it leaves
    // scalars alone, and it also leaves alone the closing token a nested helper stops on.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel model, String fieldName, JsonParser jp) throws IOException {
    if ("__type__".equals(fieldName)) {
      // GraphQLObjectType reads the type itself; serialize writes it back as an object holding
      // only its name.
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    if ("snippet".equals(fieldName)) {
      model.snippet = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("message".equals(fieldName)) {
      model.message = ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModel_MessageModel__JsonHelper.parse(jp);
      return true;
    }
    if ("message_sender".equals(fieldName)) {
      model.messageSender = UserInfoModels_ParticipantInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("reply_type".equals(fieldName)) {
      // reply_type text goes through fromString; JSON null keeps the field null, and serialize
      // then leaves the field out.
      model.replyType = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : GraphQLPageAdminReplyType.fromString(jp.getText());
      return true;
    }
    if ("answered_video_call".equals(fieldName)) {
      // JSON null is read as false, and serialize always writes both call flags, so after a round
      // trip a null comes back as false.
      model.answeredVideoCall = jp.getCurrentToken() != JsonToken.VALUE_NULL && jp.getBooleanValue();
      return true;
    }
    if ("answered_voice_call".equals(fieldName)) {
      model.answeredVoiceCall = jp.getCurrentToken() != JsonToken.VALUE_NULL && jp.getBooleanValue();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getGraphQLObjectType() != null) {
      jgen.writeFieldName("__type__");
      jgen.writeStartObject();
      jgen.writeStringField("name", model.getGraphQLObjectType().getName());
      jgen.writeEndObject();
    }
    if (model.getSnippet() != null) {
      jgen.writeStringField("snippet", model.getSnippet());
    }
    if (model.getMessage() != null) {
      jgen.writeFieldName("message");
      ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModel_MessageModel__JsonHelper.serialize(jgen, model.getMessage());
    }
    if (model.getMessageSender() != null) {
      jgen.writeFieldName("message_sender");
      UserInfoModels_ParticipantInfoModel__JsonHelper.serialize(jgen, model.getMessageSender());
    }
    if (model.getReplyType() != null) {
      jgen.writeStringField("reply_type", model.getReplyType().toString());
    }
    jgen.writeBooleanField("answered_video_call", model.getAnsweredVideoCall());
    jgen.writeBooleanField("answered_voice_call", model.getAnsweredVoiceCall());
    jgen.writeEndObject();
  }
}
