/*
 * Writes an order receipt model as JSON by handing the whole job to the model's JSON helper. The
 * static block registers one instance with FbSerializerProvider when the class loads.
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
public class CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelSerializer extends JsonSerializer<CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel> {
  static {
    FbSerializerProvider.register(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class, new CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // No fields are written here, so field names and order come entirely from the helper.
    CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
