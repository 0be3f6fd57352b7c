/*
 * Turns the nested retail items model of the paginated fragment into JSON for Jackson by passing
 * it to that model's JSON helper. When this class is initialized, it registers one instance of the
 * serializer with FbSerializerProvider for that model class.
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
public class CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel_RetailItemsModelSerializer extends JsonSerializer<CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel> {
  static {
    // Runs once, at class initialization; the model class has no serializer mapped here until this
    // class has been loaded.
    FbSerializerProvider.register(CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel.class, new CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel_RetailItemsModelSerializer());
  }

  @Override
  public final void serialize(CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is not consulted, so nodes and page info are written directly by their own
    // helpers.
    CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel_RetailItemsModel__JsonHelper.serialize(jgen, value);
  }
}
