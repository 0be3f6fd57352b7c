/*
 * When the class initializes, it registers a serializer for the cancelled items submodel of the
 * order cancellation bubble with FbSerializerProvider. Each model it serializes is passed straight
 * to that submodel's JSON helper.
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
public class CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel> {
  static {
    // Runs once, at class initialization. It pairs the submodel class with a stateless instance
    // that is reused for every value.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel.class, new CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // All output comes from the helper; the SerializerProvider passed in is ignored.
    CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModel__JsonHelper.serialize(jgen, value);
  }
}
