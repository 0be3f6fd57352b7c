/*
 * Converts a range model to and from JSON: offset and length integers plus an optional nested
 * entity, whose reading and writing go to the entity JsonHelper. parse feeds each key of one
 * object to parseField and skips whatever it leaves unread; serialize always writes offset and
 * length, then writes the entity object only when it is set.
 */
package com.facebook.graphql.querybuilder.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel__JsonHelper {
  public static CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel parse(JsonParser jsonParser) throws IOException {
    CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel model = new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel();
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(model, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel model, String fieldName, JsonParser jsonParser) throws IOException {
    boolean fieldRecognized = true;
    if ("offset".equals(fieldName)) {
      int i;
      // A JSON null offset is stored as 0, the same as an explicit 0, and length below works the
      // same way; a string such as "5" makes getIntValue throw rather than convert.
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        i = jsonParser.getIntValue();
      } else {
        i = 0;
      }
      model.offset = i;
    } else if ("length".equals(fieldName)) {
      int i;
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        i = jsonParser.getIntValue();
      } else {
        i = 0;
      }
      model.length = i;
    } else if ("entity".equals(fieldName)) {
      CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel entityModel;
      // Only an explicit JSON null gives a null entity; any other non-object value also ends up
      // null through parse.
      if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
        entityModel = null;
      } else {
        entityModel = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModel__JsonHelper.parse(jsonParser);
      }
      model.entity = entityModel;
    } else {
      fieldRecognized = false;
    }
    return fieldRecognized;
  }

  public static void serialize(JsonGenerator jsonGenerator, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel model) throws IOException {
    jsonGenerator.writeStartObject();
    // Offset and length are primitives, so they are written even when 0; an offset parsed from
    // null is therefore written back as 0.
    jsonGenerator.writeNumberField("offset", model.getOffset());
    jsonGenerator.writeNumberField("length", model.getLength());
    if (model.getEntity() != null) {
      jsonGenerator.writeFieldName("entity");
      // The entity helper writes its own start and end braces, which supplies the value for the
      // field name written just above.
      CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModel__JsonHelper.serialize(jsonGenerator, model.getEntity());
    }
    jsonGenerator.writeEndObject();
  }
}
