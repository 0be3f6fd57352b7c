/*
 * Writes the nested PartnerLogoModel as JSON. The static block registers an instance with
 * FbSerializerProvider when the class loads, and serialize hands the value to the PartnerLogoModel
 * JSON helper, which emits height, uri and width.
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
public class CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_PartnerLogoModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel> {
  static {
    // Registration happens only through class initialization, so the model has no entry in the
    // provider before this class is loaded.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel.class, new CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_PartnerLogoModelSerializer());
  }

  @Override
  public final void serialize(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is ignored. Output matches the helper, so height and width always
    // appear, while uri appears only when it is not null.
    CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_PartnerLogoModel__JsonHelper.serialize(jgen, value);
  }
}
