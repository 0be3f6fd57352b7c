/*
 * When the class initializes, it registers a serializer for the retail items submodel with
 * FbSerializerProvider. Writing is delegated to the submodel's JSON helper.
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
public class CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel> {
  static {
    // A single stateless instance, registered once and reused for every value.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel.class, new CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // value must not be null, because the helper calls getCount and getNodes on it straight away.
    // The provider argument is ignored.
    CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModel__JsonHelper.serialize(jgen, value);
  }
}
