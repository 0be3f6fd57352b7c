package com.facebook.graphql.querybuilder.common;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModel__JsonHelper {
  public static CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel parseModel(JsonParser jsonParser) {
    CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel model = new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel();
    // A non-object value, including null, is skipped and gives null.
    if (jsonParser.l() != JsonToken.START_OBJECT) {
      jsonParser.e();
      return null;
    }
    while (jsonParser.c() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.n();
      // Advances to the value token before dispatching on the name.
      jsonParser.c();
      parseField(model, fieldName, jsonParser);
      // Skips whatever remains of the value, which keeps unknown or nested fields from derailing
      // the loop.
      jsonParser.e();
    }
    return model;
  }

  private static boolean parseField(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel model, String fieldName, JsonParser jsonParser) {
    // str is shared across branches but each object field reaches only one branch per call.
    String str = null;
    boolean fieldRecognized = true;
    if ("__type__".equals(fieldName)) {
      // The type is read by GraphQLObjectType itself, which must consume the same value shape
      // writeModel emits below.
      model.graphQLObjectType = GraphQLObjectType.deserialize(jsonParser);
    } else if ("id".equals(fieldName)) {
      if (jsonParser.l() != JsonToken.VALUE_NULL) {
        if (jsonParser.l() != JsonToken.VALUE_NULL) {
          str = jsonParser.s();
        }
      }
      model.id = str;
    } else if ("name".equals(fieldName)) {
      if (jsonParser.l() != JsonToken.VALUE_NULL) {
        if (jsonParser.l() != JsonToken.VALUE_NULL) {
          str = jsonParser.s();
        }
      }
      model.name = str;
    } else if ("tag".equals(fieldName)) {
      if (jsonParser.l() != JsonToken.VALUE_NULL) {
        if (jsonParser.l() != JsonToken.VALUE_NULL) {
          str = jsonParser.s();
        }
      }
      model.tag = str;
    } else if ("url".equals(fieldName)) {
      if (jsonParser.l() != JsonToken.VALUE_NULL) {
        if (jsonParser.l() != JsonToken.VALUE_NULL) {
          str = jsonParser.s();
        }
      }
      model.url = str;
    } else {
      fieldRecognized = false;
    }
    return fieldRecognized;
  }

  public static void writeModel(JsonGenerator jsonGenerator, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel model) {
    jsonGenerator.g();
    if (model.getGraphQLObjectType() != null) {
      // The type is written as a nested object holding only its name, e.g. "__type__": {"name":
      // ...}.
      jsonGenerator.a("__type__");
      jsonGenerator.g();
      jsonGenerator.a("name", model.getGraphQLObjectType().getName());
      jsonGenerator.h();
    }
    // Null fields are left out, so they read back as null.
    if (model.getId() != null) {
      jsonGenerator.a("id", model.getId());
    }
    if (model.getName() != null) {
      jsonGenerator.a("name", model.getName());
    }
    if (model.getTag() != null) {
      jsonGenerator.a("tag", model.getTag());
    }
    if (model.getUrl() != null) {
      jsonGenerator.a("url", model.getUrl());
    }
    jsonGenerator.h();
  }
}
