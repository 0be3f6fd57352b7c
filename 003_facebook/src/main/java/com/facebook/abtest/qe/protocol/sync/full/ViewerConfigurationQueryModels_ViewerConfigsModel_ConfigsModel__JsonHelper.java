/*
 * Converts a ConfigsModel to and from a JSON object whose only known key is "edges", an array of
 * EdgesModel objects. Each element goes through the EdgesModel JsonHelper. parse loops over keys
 * until END_OBJECT, and serialize always writes the edges key.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModel__JsonHelper {
  public static ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel parse(JsonParser jp) throws IOException {
    ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel model = new ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel();
    // For a non-object value, the parser skips any array and returns null, so a caller that sees
    // JSON null or a string gets a null configs.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
		jp.skipChildren();
		return null;
	}
	while (jp.nextToken() != JsonToken.END_OBJECT) {
		String fieldName = jp.getCurrentName();
		jp.nextToken();
		parseField(model, fieldName, jp);
		// This skips the value of an unknown key. It also skips an edges value that was an object,
		// which parseField leaves unread.
		jp.skipChildren();
	}
	return model;
  }

  private static boolean parseField(ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel model, String fieldName, JsonParser jp) throws IOException {
    if ("edges".equals(fieldName)) {
      List<ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel> fieldValue = null;
      // Any value that is not an array leaves fieldValue null. For example, "edges": {} or
      // "edges": null gives edges == null.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        fieldValue = new ArrayList<ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          // Each element's parse ends on its own END_OBJECT, so the next nextToken moves to the
          // following element or to END_ARRAY.
          ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel value = ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModel_EdgesModel__JsonHelper.parse(jp);
          // Elements that are not objects come back as null and are dropped. For example,
          // [{"node":null}, null, "x"] yields a list of one EdgesModel.
          if (value != null) {
            fieldValue.add(value);
          }
        }
      }
      // An empty array gives an empty ImmutableList, not null, so null means only that edges was
      // missing or not an array.
      model.edges = fieldValue == null ? null : ImmutableList.copyOf(fieldValue);
      return true;
    }

    return false;
  }

  public static void serialize(JsonGenerator jgen, ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel model) throws IOException {
    jgen.writeStartObject();

    // Unlike node and configs, this key is always written. A null list becomes an explicit JSON
    // null, which parses back to null.
    jgen.writeFieldName("edges");
    if (model.getEdges() != null) {
      jgen.writeStartArray();
      for (ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel value : model.getEdges()) {
        // Null elements are left out of the output array, so the output can be shorter than the
        // list.
        if (value != null) {
          ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModel_EdgesModel__JsonHelper.serialize(jgen, value);
        }
      }
      jgen.writeEndArray();
    } else {
      jgen.writeNull();
    }

    jgen.writeEndObject();
  }
}
