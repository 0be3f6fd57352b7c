/*
 * Converts a configuration parameter set model to and from JSON by walking Jackson tokens
 * directly. parse expects the parser to be on the object's START_OBJECT. For each key it moves to
 * the value and passes it to parseField, which fills name, description or parameters. The
 * parameters array is read element by element through the query string parameter helper. serialize
 * writes the same keys back, leaves out null strings and always writes the parameters array.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ViewerConfigurationQueryModels_ConfigurationParameterSetModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ViewerConfigurationQueryModels$ConfigurationParameterSetModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // skipChildren passes over a whole array or object, so the caller resumes after this value;
      // on a scalar or a null it does nothing.
      jp.skipChildren();
      return null;
    }
    ViewerConfigurationQueryModels$ConfigurationParameterSetModel model = new ViewerConfigurationQueryModels$ConfigurationParameterSetModel();
    // Each pass starts on a FIELD_NAME token; the loop ends at the END_OBJECT that matches the
    // opening token.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      // The boolean result is ignored, so an unknown key leaves the model unchanged.
      parseField(model, fieldName, jp);
      // After an unknown key whose value is an object or array, this skips that whole value. After
      // a handled scalar, or a parameters array already read up to its END_ARRAY, it has no
      // effect.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ViewerConfigurationQueryModels$ConfigurationParameterSetModel model, String fieldName, JsonParser jp) throws IOException {
    if ("name".equals(fieldName)) {
      // getText returns the text of any scalar, so the number 5 is stored as "5".
      model.name = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("description".equals(fieldName)) {
      model.description = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("parameters".equals(fieldName)) {
      List<ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel> values = null;
      // Any value that is not an array, JSON null included, leaves parameters null rather than
      // empty.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        values = new ArrayList<ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          // Elements that are not objects come back null and are dropped, so [{...}, 3] yields one
          // parameter.
          ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel value = ViewerConfigurationQueryModels_QueryStringConfigurationParameterModel__JsonHelper.parse(jp);
          if (value != null) {
            values.add(value);
          }
        }
      }
      // An empty array gives an empty immutable list, not null.
      model.parameters = values == null ? null : ImmutableList.copyOf(values);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ViewerConfigurationQueryModels$ConfigurationParameterSetModel model) throws IOException {
    jgen.writeStartObject();
    // Null strings are left out instead of being written as JSON null; parse then leaves those
    // fields unset.
    if (model.getName() != null) {
      jgen.writeStringField("name", model.getName());
    }
    if (model.getDescription() != null) {
      jgen.writeStringField("description", model.getDescription());
    }
    // Unlike the string fields, parameters is always written, as [] when there are none.
    jgen.writeFieldName("parameters");
    jgen.writeStartArray();
    for (ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel value : model.getParameters()) {
      ViewerConfigurationQueryModels_QueryStringConfigurationParameterModel__JsonHelper.serialize(jgen, value);
    }
    jgen.writeEndArray();
    jgen.writeEndObject();
  }
}
