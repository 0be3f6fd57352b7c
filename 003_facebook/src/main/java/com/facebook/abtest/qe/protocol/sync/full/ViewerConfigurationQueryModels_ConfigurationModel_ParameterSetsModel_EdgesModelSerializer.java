/*
 * Serializes ParameterSetsModel$EdgesModel to JSON by forwarding to its
 * EdgesModel__JsonHelper.serialize, which writes an object with an optional node. The static block
 * registers a single instance with FbSerializerProvider when the class loads. serialize holds no
 * state, so that one instance serves every call.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModel_EdgesModelSerializer extends JsonSerializer<ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel> {
    static {
        FbSerializerProvider.register(ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel.class, new ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModel_EdgesModelSerializer());
    }

    public final void serialize(ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel((ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel) obj, jsonGenerator);
    }

    private static void writeModel(ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel model, JsonGenerator jsonGenerator) throws IOException {
        // A model whose getNode returns null is written as an empty object {}.
        ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModel_EdgesModel__JsonHelper.serialize(jsonGenerator, model);
    }
}
