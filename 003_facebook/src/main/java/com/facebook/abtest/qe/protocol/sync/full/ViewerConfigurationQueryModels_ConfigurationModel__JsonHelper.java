/*
 * Streams a ConfigurationModel to and from JSON. parse fills fields by name: strings become null
 * and primitives 0 or false on JSON null. Nested parameter_sets and activeParameterSet are handed
 * to their own helpers. serialize writes the same names the deserializer maps, leaving out null
 * strings and null nested objects but always writing enabled, time_loaded and can_override.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ViewerConfigurationQueryModels_ConfigurationModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ViewerConfigurationQueryModels$ConfigurationModel parse(JsonParser jp) throws IOException {
    // For an array, skipChildren moves to its end; a scalar is left as is and null is returned.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ViewerConfigurationQueryModels$ConfigurationModel model = new ViewerConfigurationQueryModels$ConfigurationModel();
    // skipChildren after each field passes over whatever parseField did not read, so unknown or
    // nested fields never derail the loop.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ViewerConfigurationQueryModels$ConfigurationModel model, String fieldName, JsonParser jp) throws IOException {
    if ("name".equals(fieldName)) {
      // getText also accepts non-string scalars; a JSON number 5 is stored as "5".
      model.name = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("description".equals(fieldName)) {
      model.description = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("enabled".equals(fieldName)) {
      // JSON null gives false. Any other value that is not true or false makes getBooleanValue
      // throw.
      model.enabled = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : jp.getBooleanValue();
      return true;
    }
    if ("hash_string".equals(fieldName)) {
      model.hashString = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("time_loaded".equals(fieldName)) {
      // JSON null gives 0. A number outside the int range makes getIntValue throw.
      model.timeLoaded = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("can_override".equals(fieldName)) {
      model.canOverride = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : jp.getBooleanValue();
      return true;
    }
    if ("override_details".equals(fieldName)) {
      model.overrideDetails = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("parameter_sets".equals(fieldName)) {
      // The nested helper returns null for anything but an object. The writer then stores meta
      // info without a "groups" array.
      model.parameterSets = ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("activeParameterSet".equals(fieldName)) {
      // Unlike the other keys this one is camelCase, and the deserializer's field map and
      // serialize use the same spelling.
      model.activeParameterSet = ViewerConfigurationQueryModels_ConfigurationModel_ActiveParameterSetModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ViewerConfigurationQueryModels$ConfigurationModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getName() != null) {
      jgen.writeStringField("name", model.getName());
    }
    if (model.getDescription() != null) {
      jgen.writeStringField("description", model.getDescription());
    }
    // Always written, so JSON that lacked "enabled" comes back out as "enabled":false.
    jgen.writeBooleanField("enabled", model.getEnabled());
    if (model.getHashString() != null) {
      jgen.writeStringField("hash_string", model.getHashString());
    }
    // Always written: 0 when the input had null or no time_loaded.
    jgen.writeNumberField("time_loaded", model.getTimeLoaded());
    jgen.writeBooleanField("can_override", model.getCanOverride());
    if (model.getOverrideDetails() != null) {
      jgen.writeStringField("override_details", model.getOverrideDetails());
    }
    // Omitted when null, so parsing this output leaves the field null again.
    if (model.getParameterSets() != null) {
      jgen.writeFieldName("parameter_sets");
      ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModel__JsonHelper.serialize(jgen, model.getParameterSets());
    }
    if (model.getActiveParameterSet() != null) {
      jgen.writeFieldName("activeParameterSet");
      ViewerConfigurationQueryModels_ConfigurationModel_ActiveParameterSetModel__JsonHelper.serialize(jgen, model.getActiveParameterSet());
    }
    jgen.writeEndObject();
  }
}
