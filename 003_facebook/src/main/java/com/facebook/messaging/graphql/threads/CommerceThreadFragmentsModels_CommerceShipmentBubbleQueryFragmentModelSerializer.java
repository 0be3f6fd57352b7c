/*
 * Writes the shipment bubble model as JSON. A static initializer registers one instance with
 * FbSerializerProvider for the model class. serialize hands the generator and model to the model's
 * JSON helper, which writes the whole object, including the nested carrier, items, tracking events
 * and locations.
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
public class CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel> {
  static {
    // Runs once, at class initialization, so this serializer is registered only after the class is
    // loaded.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is unused.
    CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
