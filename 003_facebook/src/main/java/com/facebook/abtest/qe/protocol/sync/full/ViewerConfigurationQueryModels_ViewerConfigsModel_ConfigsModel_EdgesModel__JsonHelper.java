/*
 * Converts an EdgesModel to and from a JSON object whose only known key is "node"; the
 * ConfigurationModel JsonHelper handles the node value in both directions. parse reads keys until
 * END_OBJECT and leaves the parser on that token, which lets the callers' loops continue.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModel_EdgesModel__JsonHelper {
  public static ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel parse(JsonParser jp) throws IOException {
    ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel model = new ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel();
    // If the value is not an object, such as null, a string or an array, any array is skipped and
    // null is returned. The ConfigsModel edges loop drops such entries.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
		jp.skipChildren();
		return null;
	}
	while (jp.nextToken() != JsonToken.END_OBJECT) {
		String fieldName = jp.getCurrentName();
		// This moves the parser onto the value so that parseField sees its first token.
		jp.nextToken();
		parseField(model, fieldName, jp);
		// For unknown keys whose value is an object or array, this skips the whole value. It does
		// nothing after a scalar or a parsed node, because the current token is then not a start
		// token.
		jp.skipChildren();
	}
	return model;
  }

  private static boolean parseField(ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel model, String fieldName, JsonParser jp) throws IOException {
    if ("node".equals(fieldName)) {
      // A JSON null sets node to null without calling the nested parser.
      model.node = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ViewerConfigurationQueryModels_ConfigurationModel__JsonHelper.parse(jp);
      return true;
    }

    return false;
  }

  public static void serialize(JsonGenerator jgen, ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel model) throws IOException {
    jgen.writeStartObject();

    // A null node omits the key, so parsing the output again also leaves node null.
    if (model.getNode() != null) {
      jgen.writeFieldName("node");
      ViewerConfigurationQueryModels_ConfigurationModel__JsonHelper.serialize(jgen, model.getNode());
    }

    jgen.writeEndObject();
  }
}
