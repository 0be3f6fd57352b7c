/*
 * Converts the text-with-entities model to and from JSON with Jackson streaming calls. parse
 * passes each key of one object to parseField, which fills only "text"; serialize writes "text"
 * back only when it is non-null.
 */
package com.facebook.graphql.querybuilder.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModel__JsonHelper {
  public static CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel parse(JsonParser jsonParser) throws IOException {
    CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel model = new CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel();
    // A non-object value, such as a string or array, is skipped whole and yields null rather than
    // an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(model, fieldName, jsonParser);
      // Skipping after each field moves past any nested object or array that parseField did not
      // consume, so structured values under unknown keys do not derail the loop.
      jsonParser.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel model, String fieldName, JsonParser jsonParser) throws IOException {
    String str = null;
    boolean fieldRecognized = true;
    if ("text".equals(fieldName)) {
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
          str = jsonParser.getText();
        }
      }
      model.text = str;
    } else {
      fieldRecognized = false;
    }
    return fieldRecognized;
  }

  public static void serialize(JsonGenerator jsonGenerator, CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel model) throws IOException {
    jsonGenerator.writeStartObject();
    if (model.getText() != null) {
      jsonGenerator.writeStringField("text", model.getText());
    }
    jsonGenerator.writeEndObject();
  }
}
