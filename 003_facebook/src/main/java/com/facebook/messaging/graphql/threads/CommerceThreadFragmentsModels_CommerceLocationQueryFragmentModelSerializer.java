/*
 * When the class initializes, it registers a serializer for the location model with
 * FbSerializerProvider. Each model is then written by calling the model's JSON helper on the
 * generator.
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
public class CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel> {
  static {
    // One instance is registered per class initialization. serialize keeps no state, so that
    // single instance serves every call.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is not used; what gets written is decided entirely by the helper.
    CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
