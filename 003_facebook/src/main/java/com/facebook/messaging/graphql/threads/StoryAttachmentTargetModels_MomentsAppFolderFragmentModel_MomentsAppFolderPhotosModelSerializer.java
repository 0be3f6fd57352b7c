/*
 * Registers, once on class initialisation, a serializer for the folder photos model with the
 * provider; each call writes the value through the model's JSON helper.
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
public class StoryAttachmentTargetModels_MomentsAppFolderFragmentModel_MomentsAppFolderPhotosModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel> {
  static {
    // Registration happens in the static block rather than per instance, so it occurs once per
    // class load however many instances exist.
    FbSerializerProvider.register(StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel.class, new StoryAttachmentTargetModels_MomentsAppFolderFragmentModel_MomentsAppFolderPhotosModelSerializer());
  }

  @Override
  public final void serialize(StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper always writes count, so a null count read as 0 is written back as 0.
    StoryAttachmentTargetModels_MomentsAppFolderFragmentModel_MomentsAppFolderPhotosModel__JsonHelper.serialize(jgen, value);
  }
}
