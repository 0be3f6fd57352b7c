/*
 * Writes ActiveParameterSetModel instances as JSON by delegating to the generated
 * ActiveParameterSetModel__JsonHelper.serialize. The static block registers one instance with
 * FbSerializerProvider when the class is initialized, so the serializer is available for that
 * model type only after this class has been loaded.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ViewerConfigurationQueryModels_ConfigurationModel_ActiveParameterSetModelSerializer extends JsonSerializer<ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel> {
    static {
        // Registration happens once per class load and is keyed by the model class.
        FbSerializerProvider.register(ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel.class, new ViewerConfigurationQueryModels_ConfigurationModel_ActiveParameterSetModelSerializer());
    }

    public final void serialize(ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel((ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel) obj, jsonGenerator);
    }

    private static void writeModel(ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel model, JsonGenerator jsonGenerator) throws IOException {
        ViewerConfigurationQueryModels_ConfigurationModel_ActiveParameterSetModel__JsonHelper.serialize(jsonGenerator, model);
    }
}
