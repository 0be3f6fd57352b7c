/*
 * Registers a Jackson serializer for the image info model with FbSerializerProvider when this
 * class loads. Each write is delegated to that model's JSON helper, which the message image helper
 * also calls directly for its four preview sizes.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer of the model it is named after; the model's JSON helper writes the fields.
 */
public class ThreadQueriesModels_ImageInfoModelSerializer extends JsonSerializer<ThreadQueriesModels$ImageInfoModel> {
  static {
    // Registration is a static-initializer side effect, so it happens once, when the class is
    // loaded.
    FbSerializerProvider.register(ThreadQueriesModels$ImageInfoModel.class, new ThreadQueriesModels_ImageInfoModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$ImageInfoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider goes unused; the helper writes the full object.
    ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, value);
  }
}
