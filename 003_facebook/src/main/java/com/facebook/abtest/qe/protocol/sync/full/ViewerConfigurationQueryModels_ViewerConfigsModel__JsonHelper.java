/*
 * Converts a ViewerConfigsModel to and from a JSON object whose only known key is "configs". Its
 * value is delegated to the ConfigsModel JsonHelper, and other keys are skipped.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ViewerConfigurationQueryModels_ViewerConfigsModel__JsonHelper {
  public static ViewerConfigurationQueryModels$ViewerConfigsModel parse(JsonParser jp) throws IOException {
    ViewerConfigurationQueryModels$ViewerConfigsModel model = new ViewerConfigurationQueryModels$ViewerConfigsModel();
    // A value that is not an object yields null after the parser skips any array, so the caller
    // gets no model.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
		jp.skipChildren();
		return null;
	}
	while (jp.nextToken() != JsonToken.END_OBJECT) {
		String fieldName = jp.getCurrentName();
		// This positions the parser on the value before dispatching the key.
		jp.nextToken();
		parseField(model, fieldName, jp);
		// This skips the value of an unknown key when it is an object or array. After configs is
		// parsed, the current token is END_OBJECT, so this does nothing.
		jp.skipChildren();
	}
	return model;
  }

  private static boolean parseField(ViewerConfigurationQueryModels$ViewerConfigsModel model, String fieldName, JsonParser jp) throws IOException {
    if ("configs".equals(fieldName)) {
      // An explicit JSON null yields null configs without calling the nested parser.
      model.configs = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModel__JsonHelper.parse(jp);
      return true;
    }

    return false;
  }

  public static void serialize(JsonGenerator jgen, ViewerConfigurationQueryModels$ViewerConfigsModel model) throws IOException {
    jgen.writeStartObject();

    // A null configs omits the key, so parsing the output again still gives null configs.
    if (model.getConfigs() != null) {
      jgen.writeFieldName("configs");
      ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModel__JsonHelper.serialize(jgen, model.getConfigs());
    }

    jgen.writeEndObject();
  }
}
