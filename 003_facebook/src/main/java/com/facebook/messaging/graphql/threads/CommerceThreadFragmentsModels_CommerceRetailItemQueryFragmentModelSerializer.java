/*
 * Writes the retail item model as JSON for the serializer registry. A static initializer hands one
 * instance to FbSerializerProvider, keyed by the model class. serialize then passes all field
 * writing to the model's JSON helper.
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
public class CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> {
  static {
    // Runs once, when this class is first initialized, so the registration exists only after
    // something has loaded this class.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is unused, so the output depends only on the generator and the model.
    CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
