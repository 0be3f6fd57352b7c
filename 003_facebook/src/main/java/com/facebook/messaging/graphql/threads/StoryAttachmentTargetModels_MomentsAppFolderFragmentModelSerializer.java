/*
 * Registers a serializer for the moments folder model with the provider when the class
 * initialises, and writes each value by delegating to the model's JSON helper.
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
public class StoryAttachmentTargetModels_MomentsAppFolderFragmentModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$MomentsAppFolderFragmentModel> {
  static {
    FbSerializerProvider.register(StoryAttachmentTargetModels$MomentsAppFolderFragmentModel.class, new StoryAttachmentTargetModels_MomentsAppFolderFragmentModelSerializer());
  }

  @Override
  public final void serialize(StoryAttachmentTargetModels$MomentsAppFolderFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is not used; the output, including the omission of null fields, comes entirely
    // from the helper.
    StoryAttachmentTargetModels_MomentsAppFolderFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
