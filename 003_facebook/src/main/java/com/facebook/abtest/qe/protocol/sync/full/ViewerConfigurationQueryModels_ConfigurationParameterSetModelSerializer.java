/*
 * Writes a configuration parameter set model as JSON. Loading the class registers one instance
 * with FbSerializerProvider for that model type, and serialize forwards to the model's JSON helper
 * without using the provider argument.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer of the model it is named after; the model's JSON helper writes the fields.
 */
public class ViewerConfigurationQueryModels_ConfigurationParameterSetModelSerializer extends JsonSerializer<ViewerConfigurationQueryModels$ConfigurationParameterSetModel> {
  static {
    // Runs once, when the class is initialized; the registered instance holds no state of its own.
    FbSerializerProvider.register(ViewerConfigurationQueryModels$ConfigurationParameterSetModel.class, new ViewerConfigurationQueryModels_ConfigurationParameterSetModelSerializer());
  }

  @Override
  public final void serialize(ViewerConfigurationQueryModels$ConfigurationParameterSetModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    ViewerConfigurationQueryModels_ConfigurationParameterSetModel__JsonHelper.serialize(jgen, value);
  }
}
