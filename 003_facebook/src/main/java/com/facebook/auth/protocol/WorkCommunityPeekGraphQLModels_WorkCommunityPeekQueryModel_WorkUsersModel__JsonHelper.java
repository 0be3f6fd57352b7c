/*
 * Converts a work user model to and from JSON token by token. parse walks one object's fields and
 * gives each to parseField, which fills community through the community model's helper and name
 * directly. serialize writes the same two names back and leaves out null ones.
 */
package com.facebook.auth.protocol;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel model = new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel();
    // Each pass starts on a field name, and an empty object {} ends at once with every field left
    // at its default.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Steps from the name onto its value, where parseField expects the parser to be.
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Skips an unread object or array value, such as an unknown field; after a nested parse the
      // parser sits on that value's end token, where this does nothing.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel model, String fieldName, JsonParser jp) throws IOException {
    if ("community".equals(fieldName)) {
      model.community = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModel__JsonHelper.parse(jp);
      return true;
    }
    if ("name".equals(fieldName)) {
      // getText also gives scalar values other than strings as text, so 5 becomes "5".
      model.name = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    // Unknown names leave the model untouched, and the caller's skipChildren discards their value.
    return false;
  }

  public static void serialize(JsonGenerator jgen, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel model) throws IOException {
    jgen.writeStartObject();
    // Null fields are omitted rather than written as JSON null.
    if (model.getCommunity() != null) {
      jgen.writeFieldName("community");
      WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModel__JsonHelper.serialize(jgen, model.getCommunity());
    }
    if (model.getName() != null) {
      jgen.writeStringField("name", model.getName());
    }
    jgen.writeEndObject();
  }
}
