/*
 * Registers a serializer for the partner logo model with FbSerializerProvider at class
 * initialization; serialize ignores the provider and delegates to the logo's JSON helper.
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
public class StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModel_PartnerLogoModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel> {
  static {
    FbSerializerProvider.register(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel.class, new StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModel_PartnerLogoModelSerializer());
  }

  @Override
  public final void serialize(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper always writes width and height, even when zero, and writes uri only when it is
    // non-null, e.g. a logo with no uri and zero size becomes {"width":0,"height":0}.
    StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModel_PartnerLogoModel__JsonHelper.serialize(jgen, value);
  }
}
