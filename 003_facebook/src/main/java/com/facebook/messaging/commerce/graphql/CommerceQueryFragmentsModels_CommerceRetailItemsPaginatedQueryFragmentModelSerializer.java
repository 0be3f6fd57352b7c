/*
 * Turns the paginated retail items model into JSON for Jackson by passing it to that model's JSON
 * helper. When this class is initialized, it registers one instance of the serializer with
 * FbSerializerProvider for that model class.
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
public class CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModelSerializer extends JsonSerializer<CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel> {
  static {
    // Runs once, at class initialization, so the mapping exists only after this class has been
    // loaded.
    FbSerializerProvider.register(CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel.class, new CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is not consulted, so the output is exactly what the helper writes.
    CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
