/*
 * Converts a query string configuration parameter model to and from JSON token by token. parse
 * reads an object's keys into name and stringValue through parseField and skips anything else.
 * serialize writes back only the fields that are not null.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ViewerConfigurationQueryModels_QueryStringConfigurationParameterModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel parse(JsonParser jp) throws IOException {
    // A non-object value, JSON null included, gives null; the parameter set helper drops such
    // elements.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel model = new ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves from the key to its value, so parseField sees the value token.
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Skips an unknown key's object or array value; after a scalar it does nothing.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel model, String fieldName, JsonParser jp) throws IOException {
    if ("name".equals(fieldName)) {
      // Any scalar is stored as its text, so true becomes "true".
      model.name = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("string_value".equals(fieldName)) {
      model.stringValue = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel model) throws IOException {
    jgen.writeStartObject();
    // Null fields are left out rather than written as JSON null.
    if (model.getName() != null) {
      jgen.writeStringField("name", model.getName());
    }
    if (model.getStringValue() != null) {
      jgen.writeStringField("string_value", model.getStringValue());
    }
    jgen.writeEndObject();
  }
}
