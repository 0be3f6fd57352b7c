/*
 * Hands the logo model to its JSON helper so Jackson can write it. Loading the class registers one
 * instance with FbSerializerProvider for the logo model class.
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
public class CommerceThreadFragmentsModels_LogoQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$LogoQueryFragmentModel> {
  static {
    FbSerializerProvider.register(CommerceThreadFragmentsModels$LogoQueryFragmentModel.class, new CommerceThreadFragmentsModels_LogoQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$LogoQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is ignored. The helper writes the full object.
    CommerceThreadFragmentsModels_LogoQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
