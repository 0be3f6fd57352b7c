/*
 * Turns the retail receipts model into JSON for Jackson by passing it to that model's JSON helper,
 * which writes count, page_info and the receipt nodes. When this class is initialized, it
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
public class CommerceQueryFragmentsModels_CommerceReceiptListQueryModel_MessengerCommerceModel_RetailReceiptsModelSerializer extends JsonSerializer<CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel> {
  static {
    // Runs once, at class initialization; the model class has no serializer mapped here until this
    // class has been loaded.
    FbSerializerProvider.register(CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel.class, new CommerceQueryFragmentsModels_CommerceReceiptListQueryModel_MessengerCommerceModel_RetailReceiptsModelSerializer());
  }

  @Override
  public final void serialize(CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is not consulted, so nested page info and receipts are written directly by
    // their own helpers.
    CommerceQueryFragmentsModels_CommerceReceiptListQueryModel_MessengerCommerceModel_RetailReceiptsModel__JsonHelper.serialize(jgen, value);
  }
}
