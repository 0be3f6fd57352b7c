/*
 * Jackson serializer for PlaceModel. Loading the class registers an instance with
 * FbSerializerProvider, and serialize passes the whole object to the model's JSON helper, which
 * decides what is written.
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
public class StoryAttachmentTargetModels_MessageLocationFragmentModel_PlaceModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel> {
  static {
    FbSerializerProvider.register(StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel.class, new StoryAttachmentTargetModels_MessageLocationFragmentModel_PlaceModelSerializer());
  }

  @Override
  public final void serialize(StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // value must not be null, because the helper reads it, and the provider is not used.
    StoryAttachmentTargetModels_MessageLocationFragmentModel_PlaceModel__JsonHelper.serialize(jgen, value);
  }
}
