/*
 * Reads and writes a search result node by walking Jackson tokens: its type, name, id and nested
 * profile picture. parse fills a new model field by field and hands "profile_picture" to the
 * picture helper and "__type__" to GraphQLObjectType.deserialize. serialize writes back only
 * non-null parts, in the fixed order __type__, name, id, profile_picture. Both directions nest the
 * picture as a full JSON object, so the picture helper's token position rules apply here too.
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
public final class ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel_NodesModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel parse(JsonParser jp) throws IOException {
    // A JSON null yields null; an array is skipped to its end, so a caller's loop stays aligned.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel model = new ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel();
    // Per field: name, step to value, parseField, then skipChildren. skipChildren discards nested
    // content left unread, such as an unknown object, but does nothing after a nested helper
    // parse, which already ends on the closing brace.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel model, String fieldName, JsonParser jp) throws IOException {
    if ("__type__".equals(fieldName)) {
      // GraphQLObjectType.deserialize reads the value at the current token. serialize below writes
      // it back as an object holding just a "name" string.
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    if ("name".equals(fieldName)) {
      // Null for JSON null; otherwise the token's text, so a numeric id 42 is stored as "42".
      model.name = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("id".equals(fieldName)) {
      model.id = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("profile_picture".equals(fieldName)) {
      // The picture helper returns null when the value is not an object and otherwise leaves the
      // parser on the picture's closing brace.
      model.profilePicture = ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel_NodesModel_ProfilePictureModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel model) throws IOException {
    jgen.writeStartObject();
    // The type is written as a nested object, {"__type__":{"name":...}}, rather than a bare
    // string.
    if (model.getGraphQLObjectType() != null) {
      jgen.writeFieldName("__type__");
      jgen.writeStartObject();
      jgen.writeStringField("name", model.getGraphQLObjectType().getName());
      jgen.writeEndObject();
    }
    // Each key is written only when its getter is non-null, so a node with just an id serializes
    // to {"id":"..."}.
    if (model.getName4() != null) {
      jgen.writeStringField("name", model.getName4());
    }
    if (model.getId() != null) {
      jgen.writeStringField("id", model.getId());
    }
    if (model.getProfilePicture() != null) {
      // The field name must be written first; the picture helper then writes the value object,
      // braces included.
      jgen.writeFieldName("profile_picture");
      ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel_NodesModel_ProfilePictureModel__JsonHelper.serialize(jgen, model.getProfilePicture());
    }
    jgen.writeEndObject();
  }
}
