/*
 * Turns an order receipt model into JSON for Jackson by passing each value to the model's JSON
 * helper, which writes the whole object. When this class is initialized, it registers one instance
 * of the serializer with FbSerializerProvider for that model class.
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
public class CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModelSerializer extends JsonSerializer<CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel> {
  static {
    // This runs once, at class initialization, so the model class has no serializer mapped here
    // until this class has been loaded.
    FbSerializerProvider.register(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel.class, new CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is not used, so the output is exactly what the helper writes; to
    // change the JSON shape, change the helper's serialize.
    CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
