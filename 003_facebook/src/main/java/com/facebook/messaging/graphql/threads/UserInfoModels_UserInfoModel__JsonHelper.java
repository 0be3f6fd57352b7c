/*
 * Reads and writes the user-info model as JSON at the token level. The structured name is handed
 * to its own helper, and the type is read through GraphQLObjectType.deserialize.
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
public final class UserInfoModels_UserInfoModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static UserInfoModels$UserInfoModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    UserInfoModels$UserInfoModel model = new UserInfoModels$UserInfoModel();
    // Each pass reads the field name, moves to the value token and dispatches. The loop ends at
    // the object's closing brace.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Skips the rest of an unknown object or array value. After a value that was parsed, there
      // is nothing left to skip.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(UserInfoModels$UserInfoModel model, String fieldName, JsonParser jp) throws IOException {
    if ("__type__".equals(fieldName)) {
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    if ("id".equals(fieldName)) {
      // JSON null gives a null field. Any other scalar is kept as its text, so a numeric id 42
      // becomes "42".
      model.id = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("name".equals(fieldName)) {
      model.name = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("structured_name".equals(fieldName)) {
      model.structuredName = UserInfoModels_NameFieldsModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, UserInfoModels$UserInfoModel model) throws IOException {
    jgen.writeStartObject();
    // The type is written as a nested object holding only its name, e.g. "__type__":{"name":"X"}.
    if (model.getGraphQLObjectType() != null) {
      jgen.writeFieldName("__type__");
      jgen.writeStartObject();
      jgen.writeStringField("name", model.getGraphQLObjectType().getName());
      jgen.writeEndObject();
    }
    if (model.getId() != null) {
      jgen.writeStringField("id", model.getId());
    }
    if (model.getName() != null) {
      jgen.writeStringField("name", model.getName());
    }
    // Null fields are omitted, and the getters load buffer-backed values before they are written.
    if (model.getStructuredName() != null) {
      jgen.writeFieldName("structured_name");
      UserInfoModels_NameFieldsModel__JsonHelper.serialize(jgen, model.getStructuredName());
    }
    jgen.writeEndObject();
  }
}
