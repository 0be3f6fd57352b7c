/*
 * When the class initializes, it registers a serializer for the order receipt base model with
 * FbSerializerProvider. Writing is delegated to the model's JSON helper below.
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
public class CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel> {
  static {
    // A single stateless instance is registered once and reused for every receipt base value.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // value must not be null, because the helper calls its getters straight away. The provider
    // argument is not used.
    CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
