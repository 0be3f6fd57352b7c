/*
 * Turns the retail items model of an order receipt into JSON for Jackson by passing it to that
 * model's JSON helper, which writes the count and the nodes. When this class is initialized, it
 * registers one instance of the serializer with FbSerializerProvider for that model class.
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
public class CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModel_RetailItemsModelSerializer extends JsonSerializer<CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel> {
  static {
    // This runs once, at class initialization, so the model class has no serializer mapped here
    // until this class has been loaded.
    FbSerializerProvider.register(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel.class, new CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModel_RetailItemsModelSerializer());
  }

  @Override
  public final void serialize(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is not consulted, so nested nodes are written by their own helper and not
    // through Jackson's serializer lookup.
    CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModel_RetailItemsModel__JsonHelper.serialize(jgen, value);
  }
}
