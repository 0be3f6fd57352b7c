/*
 * Converts the participant model to and from JSON by walking Jackson tokens directly. In both
 * directions, the nested actor object is handed to its own helper.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class UserInfoModels_ParticipantInfoModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static UserInfoModels$ParticipantInfoModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    UserInfoModels$ParticipantInfoModel model = new UserInfoModels$ParticipantInfoModel();
    // Each pass moves to a field name and then to its value, so parseField always sees the value
    // token. The loop stops at the object's closing brace.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // After a known field this does nothing, because the parser already stands at the value's
      // end. For an unknown object or array value it skips the whole value: "foo":[1,2] is passed
      // over and the loop resumes at the next name.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(UserInfoModels$ParticipantInfoModel model, String fieldName, JsonParser jp) throws IOException {
    if ("email".equals(fieldName)) {
      // A JSON null maps to a null email rather than the text "null".
      model.email = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("messaging_actor".equals(fieldName)) {
      model.messagingActor = UserInfoModels_ParticipantInfoModel_MessagingActorModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, UserInfoModels$ParticipantInfoModel model) throws IOException {
    jgen.writeStartObject();
    // Absent values are left out instead of being written as null. Reading through the getters
    // loads any buffer-backed fields first.
    if (model.getEmail() != null) {
      jgen.writeStringField("email", model.getEmail());
    }
    if (model.getMessagingActor() != null) {
      jgen.writeFieldName("messaging_actor");
      UserInfoModels_ParticipantInfoModel_MessagingActorModel__JsonHelper.serialize(jgen, model.getMessagingActor());
    }
    jgen.writeEndObject();
  }
}
