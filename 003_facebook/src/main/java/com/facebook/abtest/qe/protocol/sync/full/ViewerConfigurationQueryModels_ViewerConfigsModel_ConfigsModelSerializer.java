/*
 * Writes a ConfigsModel as JSON by passing it to the ConfigsModel JsonHelper serialize. The static
 * block registers one instance with FbSerializerProvider when the class initializes, so lookups by
 * model type find it only after the class is loaded.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for {@link ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel}.
 */
public class ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModelSerializer extends JsonSerializer<ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel> {
  static {
    FbSerializerProvider.register(ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel.class, new ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModelSerializer());
  }

  @Override
  public final void serialize(ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The SerializerProvider is not used; all output comes from the JsonHelper.
    serializeModel(value, jgen);
  }

  private static void serializeModel(ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel model, JsonGenerator jgen) throws IOException {
    // The helper writes the edges key even when it is absent, as an explicit null.
    ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModel__JsonHelper.serialize(jgen, model);
  }

}
