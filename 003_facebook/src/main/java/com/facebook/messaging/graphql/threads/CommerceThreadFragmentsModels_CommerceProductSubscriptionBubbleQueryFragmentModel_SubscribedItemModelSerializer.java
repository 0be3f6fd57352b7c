/*
 * Writes the nested SubscribedItemModel as JSON. Loading the class registers an instance with
 * FbSerializerProvider, and serialize passes each value to the SubscribedItemModel JSON helper,
 * which writes the nodes array element by element.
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
public class CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel> {
  static {
    // The entry exists only after this class is initialized. Until then the provider has no
    // serializer for the model.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel.class, new CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is unused. A null nodes list is left out, while an empty list is
    // written as [].
    CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModel__JsonHelper.serialize(jgen, value);
  }
}
