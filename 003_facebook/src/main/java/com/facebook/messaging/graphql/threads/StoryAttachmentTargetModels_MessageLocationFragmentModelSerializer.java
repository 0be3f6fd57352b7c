/*
 * Jackson serializer for MessageLocationFragmentModel. Loading the class registers one instance
 * with FbSerializerProvider, and serialization is left wholly to the model's JSON helper, so field
 * order and the rules for leaving fields out live there.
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
public class StoryAttachmentTargetModels_MessageLocationFragmentModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$MessageLocationFragmentModel> {
  static {
    FbSerializerProvider.register(StoryAttachmentTargetModels$MessageLocationFragmentModel.class, new StoryAttachmentTargetModels_MessageLocationFragmentModelSerializer());
  }

  @Override
  public final void serialize(StoryAttachmentTargetModels$MessageLocationFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // value must not be null, and the provider argument is unused.
    StoryAttachmentTargetModels_MessageLocationFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
