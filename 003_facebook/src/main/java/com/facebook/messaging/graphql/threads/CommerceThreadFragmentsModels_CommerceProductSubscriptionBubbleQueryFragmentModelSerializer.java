/*
 * Writes CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel as JSON
 * for Jackson. Initializing the class registers an instance with FbSerializerProvider, and
 * serialize hands each value to the model's JSON helper.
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
public class CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel> {
  static {
    // This runs only when the class is initialized, so the provider has no entry for the model
    // until something loads this class.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is not used. The helper leaves out null fields and writes nested
    // models itself.
    CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
