/*
 * Writes a query string configuration parameter model as JSON. Loading the class registers an
 * instance with FbSerializerProvider, and serialize forwards to the model's JSON helper without
 * using the provider argument.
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
public class ViewerConfigurationQueryModels_QueryStringConfigurationParameterModelSerializer extends JsonSerializer<ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel> {
  static {
    // Runs once, when the class is initialized.
    FbSerializerProvider.register(ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel.class, new ViewerConfigurationQueryModels_QueryStringConfigurationParameterModelSerializer());
  }

  @Override
  public final void serialize(ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    ViewerConfigurationQueryModels_QueryStringConfigurationParameterModel__JsonHelper.serialize(jgen, value);
  }
}
