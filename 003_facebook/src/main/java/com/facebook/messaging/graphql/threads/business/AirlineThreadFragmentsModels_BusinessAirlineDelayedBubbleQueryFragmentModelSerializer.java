/*
 * Writes the model named in its class as JSON by handing the model and generator to the model's
 * generated JSON helper. The static block registers an instance with FbSerializerProvider when the
 * class is loaded, so the provider finds this serializer for that model type without Jackson's
 * annotation lookup.
 */
package com.facebook.messaging.graphql.threads.business;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer of the model it is named after; the model's JSON helper writes the fields.
 */
public class AirlineThreadFragmentsModels_BusinessAirlineDelayedBubbleQueryFragmentModelSerializer extends JsonSerializer<AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel> {
  static {
    // Runs once at class load, so registration happens only if something loads this class first.
    FbSerializerProvider.register(AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel.class, new AirlineThreadFragmentsModels_BusinessAirlineDelayedBubbleQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper writes every field; this class adds nothing but the type binding.
    AirlineThreadFragmentsModels_BusinessAirlineDelayedBubbleQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
