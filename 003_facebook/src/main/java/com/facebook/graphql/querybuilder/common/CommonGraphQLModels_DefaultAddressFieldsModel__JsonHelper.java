/*
 * Converts the address model, with its three string fields, to and from JSON. parse builds a model
 * by sending each field name through parseField, and serialize writes back only the fields that
 * are not null.
 */
package com.facebook.graphql.querybuilder.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class CommonGraphQLModels_DefaultAddressFieldsModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommonGraphQLModels$DefaultAddressFieldsModel parse(JsonParser jp) throws IOException {
    // A non-object value is skipped whole if it is an array or object, and null is returned.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommonGraphQLModels$DefaultAddressFieldsModel model = new CommonGraphQLModels$DefaultAddressFieldsModel();
    // Iterates field names until the END_OBJECT that closes this object.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves onto the value, which parseField reads as the current token.
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Skips the nested value of an unmatched field; after a scalar it does nothing.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommonGraphQLModels$DefaultAddressFieldsModel model, String fieldName, JsonParser jp) throws IOException {
    if ("full_address".equals(fieldName)) {
      // A JSON null gives null. Any other scalar keeps its text, so the number 12 becomes "12".
      model.fullAddress = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("street".equals(fieldName)) {
      model.street = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("city".equals(fieldName)) {
      model.city = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    // false marks an unknown name, for example "zip", whose value is then skipped by parse.
    return false;
  }

  public static void serialize(JsonGenerator jgen, CommonGraphQLModels$DefaultAddressFieldsModel model) throws IOException {
    jgen.writeStartObject();
    // Null fields are left out, so a model with only city set writes {"city":...}.
    if (model.getFullAddress() != null) {
      jgen.writeStringField("full_address", model.getFullAddress());
    }
    if (model.getStreet() != null) {
      jgen.writeStringField("street", model.getStreet());
    }
    if (model.getCity() != null) {
      jgen.writeStringField("city", model.getCity());
    }
    jgen.writeEndObject();
  }
}
