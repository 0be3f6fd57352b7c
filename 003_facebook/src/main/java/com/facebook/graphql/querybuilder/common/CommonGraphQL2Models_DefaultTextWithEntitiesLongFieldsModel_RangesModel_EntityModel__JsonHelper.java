/*
 * Reads and writes the entity model attached to a range: parse loops over one JSON object,
 * parseField sets the matching field, and serialize writes the same keys back. The object type is
 * read by GraphQLObjectType.deserialize under "__type__" and written as a nested object holding
 * its name; id, name, tag and url are plain strings. Keys whose model value is null are left out
 * on write, and unknown keys are skipped on read.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModel__JsonHelper {
  public static CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel parse(JsonParser jsonParser) throws IOException {
    CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel model = new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel();
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(model, fieldName, jsonParser);
      // Whatever parseField left unread, including nested values under unknown keys, is skipped so
      // that the next nextToken lands on a field name or on the closing brace.
      jsonParser.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel model, String fieldName, JsonParser jsonParser) throws IOException {
    // str starts as null and only one branch runs per call, so a VALUE_NULL token stores null in
    // the chosen field.
    String str = null;
    boolean fieldRecognized = true;
    if ("__type__".equals(fieldName)) {
      // The type is read by GraphQLObjectType itself, which must consume the same value shape
      // serialize emits below.
      model.graphQLObjectType = GraphQLObjectType.deserialize(jsonParser);
    } else if ("id".equals(fieldName)) {
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
          // getText returns the textual form of a number token, so a numeric id such as 123 is
          // stored as the string "123".
          str = jsonParser.getText();
        }
      }
      model.id = str;
    } else if ("name".equals(fieldName)) {
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
          str = jsonParser.getText();
        }
      }
      model.name = str;
    } else if ("tag".equals(fieldName)) {
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
          str = jsonParser.getText();
        }
      }
      model.tag = str;
    } else if ("url".equals(fieldName)) {
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
          str = jsonParser.getText();
        }
      }
      model.url = str;
    } else {
      // An unrecognized key leaves the model unchanged; parse then skips its value.
      fieldRecognized = false;
    }
    return fieldRecognized;
  }

  public static void serialize(JsonGenerator jsonGenerator, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel model) throws IOException {
    jsonGenerator.writeStartObject();
    if (model.getGraphQLObjectType() != null) {
      jsonGenerator.writeFieldName("__type__");
      jsonGenerator.writeStartObject();
      jsonGenerator.writeStringField("name", model.getGraphQLObjectType().getName());
      jsonGenerator.writeEndObject();
    }
    if (model.getId() != null) {
      jsonGenerator.writeStringField("id", model.getId());
    }
    // The entity's own name is written under "name" at this level, apart from the "name" inside
    // the "__type__" object, and parseField reads it back into model.name.
    if (model.getName2() != null) {
      jsonGenerator.writeStringField("name", model.getName2());
    }
    if (model.getTag() != null) {
      jsonGenerator.writeStringField("tag", model.getTag());
    }
    if (model.getUrl() != null) {
      jsonGenerator.writeStringField("url", model.getUrl());
    }
    jsonGenerator.writeEndObject();
  }
}
