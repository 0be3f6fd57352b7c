/*
 * Converts a ParameterSetsModel to and from JSON. Only its "edges" field is known; each edge goes
 * through the edges model's helper. parse skips every other field, and serialize writes an object
 * holding only the edges array.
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
public final class ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel parse(JsonParser jp) throws IOException {
    // Expects the parser on the value's first token. For an array, skipChildren moves to its end;
    // a scalar is left as is and null is returned.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel model = new ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel();
    // Each pass starts on a field name and steps onto its value. After parseField, skipChildren
    // moves past any unread nested value, so unknown fields are skipped whole and the next
    // nextToken lands on the next field or the closing brace.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel model, String fieldName, JsonParser jp) throws IOException {
    if ("edges".equals(fieldName)) {
      List<ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel> values = null;
      // A value other than an array, such as JSON null, leaves edges null.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        values = new ArrayList<ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel value = ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModel_EdgesModel__JsonHelper.parse(jp);
          // Entries for which the edge helper returns null are dropped. For example, three entries
          // with one null result give a list of two.
          if (value != null) {
            values.add(value);
          }
        }
      }
      // Stored as an immutable copy, so later changes to the working list cannot reach the model.
      model.edges = values == null ? null : ImmutableList.copyOf(values);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel model) throws IOException {
    jgen.writeStartObject();
    jgen.writeFieldName("edges");
    jgen.writeStartArray();
    // Edges are written in list order, each by the edge helper, inside the one "edges" array.
    for (ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel value : model.getEdges()) {
      ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModel_EdgesModel__JsonHelper.serialize(jgen, value);
    }
    jgen.writeEndArray();
    jgen.writeEndObject();
  }
}
