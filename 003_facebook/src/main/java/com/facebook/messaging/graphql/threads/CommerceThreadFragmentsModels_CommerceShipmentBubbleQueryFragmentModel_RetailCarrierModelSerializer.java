/*
 * Writes the carrier model as JSON. One instance is registered with FbSerializerProvider when the
 * class initializes, and serialize passes the work to the carrier's JSON helper.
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
public class CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel> {
  static {
    // Registration happens at class initialization, once per class load.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel.class, new CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is unused, so the output depends only on the generator and the carrier
    // model.
    CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModel__JsonHelper.serialize(jgen, value);
  }
}
