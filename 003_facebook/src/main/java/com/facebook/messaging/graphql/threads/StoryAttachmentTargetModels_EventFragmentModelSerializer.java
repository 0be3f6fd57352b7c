/*
 * Writes an EventFragmentModel as JSON for Jackson. Loading the class registers one instance with
 * FbSerializerProvider, and each call hands the whole object to the model's JSON helper.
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
public class StoryAttachmentTargetModels_EventFragmentModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$EventFragmentModel> {
  static {
    FbSerializerProvider.register(StoryAttachmentTargetModels$EventFragmentModel.class, new StoryAttachmentTargetModels_EventFragmentModelSerializer());
  }

  @Override
  public final void serialize(StoryAttachmentTargetModels$EventFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is not used, and value must be non-null because the helper reads its getters.
    StoryAttachmentTargetModels_EventFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
