/*
 * Registers one instance of this serializer for the receipt model when the class is initialized.
 * It writes each receipt by delegating to the receipt's JSON helper, which also writes the nested
 * partner logo through the logo model's own helper.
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
public class CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ReceiptModelSerializer extends JsonSerializer<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel> {
  static {
    FbSerializerProvider.register(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel.class, new CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ReceiptModelSerializer());
  }

  @Override
  public final void serialize(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // A null receipt must not reach here, because the helper calls its getters without a check.
    CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ReceiptModel__JsonHelper.serialize(jgen, value);
  }
}
