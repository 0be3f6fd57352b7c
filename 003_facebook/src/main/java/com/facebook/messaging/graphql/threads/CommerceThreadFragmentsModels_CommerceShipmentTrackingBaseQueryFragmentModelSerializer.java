/*
 * Hands the shipment-tracking base model to its JSON helper so Jackson can write it. Loading the
 * class registers one instance with FbSerializerProvider for that model class.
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
public class CommerceThreadFragmentsModels_CommerceShipmentTrackingBaseQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel> {
  static {
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceShipmentTrackingBaseQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is ignored. The helper writes the whole object, opening and closing
    // braces included.
    CommerceThreadFragmentsModels_CommerceShipmentTrackingBaseQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
