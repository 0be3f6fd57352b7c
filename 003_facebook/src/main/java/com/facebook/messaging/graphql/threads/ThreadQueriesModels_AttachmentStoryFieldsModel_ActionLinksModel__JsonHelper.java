/*
 * Reads and writes the action links model as JSON without reflection. parse walks one object and
 * lets parseField set __type__, title or url by name. serialize writes __type__ as a nested object
 * holding only its name, followed by title and url, each only when present.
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
public final class ThreadQueriesModels_AttachmentStoryFieldsModel_ActionLinksModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel model = new ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel();
    // After each value, skipChildren moves past any nested structure, so a field that is unknown
    // or has an unexpected object value does not throw the loop off.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel model, String fieldName, JsonParser jp) throws IOException {
    if ("__type__".equals(fieldName)) {
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    if ("title".equals(fieldName)) {
      // A JSON null leaves the field null, and any other token is taken as text, so a number here
      // would be stored as its string form.
      model.title = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("url".equals(fieldName)) {
      model.url = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getGraphQLObjectType() != null) {
      jgen.writeFieldName("__type__");
      jgen.writeStartObject();
      jgen.writeStringField("name", model.getGraphQLObjectType().getName());
      jgen.writeEndObject();
    }
    // Null strings are left out rather than written as JSON null, so parsing the output again
    // gives the same nulls.
    if (model.getTitle() != null) {
      jgen.writeStringField("title", model.getTitle());
    }
    if (model.getUrl() != null) {
      jgen.writeStringField("url", model.getUrl());
    }
    jgen.writeEndObject();
  }
}
