/*
 * Registers one instance of this serializer for the shipment-details model in FbSerializerProvider
 * when the class is initialized. serialize then passes each value to the model's JSON helper,
 * which writes the object and every nested part.
 */
package com.facebook.messaging.commerce.graphql;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer of the model it is named after; the model's JSON helper writes the fields.
 */
public class CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelSerializer extends JsonSerializer<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel> {
  static {
    FbSerializerProvider.register(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class, new CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The value must be non-null, because the helper reads its getters at once; null fields inside
    // it are handled there.
    CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
