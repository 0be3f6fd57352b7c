/*
 * Converts ActiveParameterSetModel to and from JSON using Jackson's streaming parser and
 * generator. parse loops over an object's fields and passes each to parseField. parseField
 * recognizes only edges and builds an immutable list, calling the EdgesModel helper once per array
 * element. serialize writes edges back through the same helper.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ViewerConfigurationQueryModels_ConfigurationModel_ActiveParameterSetModel__JsonHelper {
    public static ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel parse(JsonParser jsonParser) throws IOException {
        ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel model = new ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel();
        // The parser must already be on the object's opening token; any other value yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            model = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(model, fieldName, jsonParser);
                // Skips any container value that parseField did not consume, such as an unknown
                // key holding an object, which keeps the loop aligned on field names.
                jsonParser.skipChildren();
            }
        }
        return model;
    }

    private static boolean parseField(ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel model, String str, JsonParser jsonParser) throws IOException {
        boolean handled;
        if ("edges".equals(str)) {
            List list;
            // A non-array edges value, including null or an object, leaves the list null. An empty
            // array gives an empty list, not null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel edge = ViewerConfigurationQueryModels_ConfigurationModel_ActiveParameterSetModel_EdgesModel__JsonHelper.parse(jsonParser);
                    // Elements that are not objects come back null and are dropped, so
                    // [{"node":null}, null, 3] yields one edge. Dropping them also keeps nulls out
                    // of ImmutableList.copyOf, which rejects null elements.
                    if (edge != null) {
                        arrayList.add(edge);
                    }
                }
                list = arrayList;
            } else {
                list = null;
            }
            model.edges = list != null ? ImmutableList.copyOf(list) : null;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public static void serialize(JsonGenerator jsonGenerator, ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel model) throws IOException {
        jsonGenerator.writeStartObject();
        // The edges key is always written, as JSON null when the list is null, so parse restores
        // null on the way back.
        jsonGenerator.writeFieldName("edges");
        if (model.getEdges() != null) {
            jsonGenerator.writeStartArray();
            for (ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel edge : model.getEdges()) {
                if (edge != null) {
                    ViewerConfigurationQueryModels_ConfigurationModel_ActiveParameterSetModel_EdgesModel__JsonHelper.serialize(jsonGenerator, edge);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        jsonGenerator.writeEndObject();
    }
}
