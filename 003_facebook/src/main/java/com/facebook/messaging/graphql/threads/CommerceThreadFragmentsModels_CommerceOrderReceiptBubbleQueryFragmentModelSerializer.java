/*
 * When the class initializes, it registers a serializer for the order receipt bubble model with
 * FbSerializerProvider. Each value is written by the model's JSON helper.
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
public class CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel> {
  static {
    // Registered once, at class initialization, as a single stateless instance reused for every
    // value.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // value must not be null, because the helper reads its getters at once. The provider argument
    // is unused.
    CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
