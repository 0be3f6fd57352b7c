/*
 * Registers a serializer for the moments invitation target model with the provider when the class
 * initialises, and writes each value through that model's JSON helper.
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
public class StoryAttachmentTargetModels_MomentsAppInvitationTargetFragmentModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel> {
  static {
    FbSerializerProvider.register(StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel.class, new StoryAttachmentTargetModels_MomentsAppInvitationTargetFragmentModelSerializer());
  }

  @Override
  public final void serialize(StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider goes unused; whether a field appears is decided by the helper, which always
    // writes the photo count.
    StoryAttachmentTargetModels_MomentsAppInvitationTargetFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
