/*
 * When the class initializes, it registers a serializer for the order cancellation bubble model
 * with FbSerializerProvider. Writing a model is delegated to that model's JSON helper.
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
public class CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel> {
  static {
    // The registration runs once, when the class is first initialized. Until then the provider has
    // no entry from this class for the model.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument goes unused; the helper alone decides the output.
    CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
