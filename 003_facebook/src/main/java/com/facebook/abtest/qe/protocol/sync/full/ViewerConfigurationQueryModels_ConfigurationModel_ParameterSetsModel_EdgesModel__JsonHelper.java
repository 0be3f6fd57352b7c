/*
 * Reads and writes ParameterSetsModel$EdgesModel with Jackson's streaming API, in the same shape
 * as the active-parameter-set edge helper. parse walks one JSON object and passes each field to
 * parseField, which fills node through ConfigurationParameterSetModel__JsonHelper. serialize
 * writes node back through that same helper.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModel_EdgesModel__JsonHelper {
    public static ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel parse(JsonParser jsonParser) throws IOException {
        ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel model = new ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel();
        // Callers must leave the parser on the value's first token. A non-object such as null or
        // [1] is skipped and returns null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            model = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(model, fieldName, jsonParser);
                // Skips an unread container value, for example an unknown key holding an array.
                // After node is parsed the parser is on END_OBJECT, and this call does nothing.
                jsonParser.skipChildren();
            }
        }
        return model;
    }

    private static boolean parseField(ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel model, String str, JsonParser jsonParser) throws IOException {
        boolean handled;
        if ("node".equals(str)) {
            ViewerConfigurationQueryModels$ConfigurationParameterSetModel node;
            // An explicit null sets node to null, and other non-object values also produce null
            // through the nested parse.
            if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                node = null;
            } else {
                node = ViewerConfigurationQueryModels_ConfigurationParameterSetModel__JsonHelper.parse(jsonParser);
            }
            model.node = node;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public static void serialize(JsonGenerator jsonGenerator, ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel model) throws IOException {
        jsonGenerator.writeStartObject();
        if (model.getNode() != null) {
            jsonGenerator.writeFieldName("node");
            ViewerConfigurationQueryModels_ConfigurationParameterSetModel__JsonHelper.serialize(jsonGenerator, model.getNode());
        }
        jsonGenerator.writeEndObject();
    }
}
