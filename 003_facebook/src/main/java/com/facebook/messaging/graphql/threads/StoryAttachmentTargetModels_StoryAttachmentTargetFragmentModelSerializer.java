/*
 * Registers a serializer for the story attachment target model with FbSerializerProvider when the
 * class is initialized; serialize hands the whole object to the model's JSON helper and does not
 * consult the provider or its settings.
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
public class StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel> {
  static {
    FbSerializerProvider.register(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class, new StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelSerializer());
  }

  @Override
  public final void serialize(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // Which members the output contains is decided entirely by the helper.
    StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
