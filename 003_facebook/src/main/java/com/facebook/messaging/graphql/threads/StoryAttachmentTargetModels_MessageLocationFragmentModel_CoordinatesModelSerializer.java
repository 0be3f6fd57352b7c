/*
 * Jackson serializer for CoordinatesModel. Loading the class registers an instance with
 * FbSerializerProvider, and each call hands the whole object to the model's JSON helper, which
 * always writes both coordinates, even when they are zero.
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
public class StoryAttachmentTargetModels_MessageLocationFragmentModel_CoordinatesModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel> {
  static {
    FbSerializerProvider.register(StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel.class, new StoryAttachmentTargetModels_MessageLocationFragmentModel_CoordinatesModelSerializer());
  }

  @Override
  public final void serialize(StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // value must be non-null, and the provider argument is not used.
    StoryAttachmentTargetModels_MessageLocationFragmentModel_CoordinatesModel__JsonHelper.serialize(jgen, value);
  }
}
