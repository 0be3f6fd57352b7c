/*
 * Hands the shipment-tracking bubble model to its JSON helper so Jackson can write it. Loading the
 * class registers one instance with FbSerializerProvider for that model class.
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
public class CommerceThreadFragmentsModels_CommerceShipmentTrackingBubbleQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel> {
  static {
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceShipmentTrackingBubbleQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is ignored. The helper writes the whole object, opening and closing
    // braces included.
    CommerceThreadFragmentsModels_CommerceShipmentTrackingBubbleQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
