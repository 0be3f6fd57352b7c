/*
 * Writes the shipment-items model of a shipment bubble as JSON. A static initializer registers one
 * instance with FbSerializerProvider, and serialize passes the generator and value to the items
 * model's JSON helper.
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
public class CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel> {
  static {
    // Runs once, at class initialization.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class, new CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is unused. The shipment bubble's helper reaches the same helper
    // directly when it writes retail_shipment_items.
    CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModel__JsonHelper.serialize(jgen, value);
  }
}
