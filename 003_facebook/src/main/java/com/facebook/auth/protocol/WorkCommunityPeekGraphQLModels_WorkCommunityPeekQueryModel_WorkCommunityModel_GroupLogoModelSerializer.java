/*
 * Writes the group logo of a work community as JSON through that model's JSON helper. Loading the
 * class registers an instance with FbSerializerProvider, so lookups for this model type find it.
 */
package com.facebook.auth.protocol;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer of the model it is named after; the model's JSON helper writes the fields.
 */
public class WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel_GroupLogoModelSerializer extends JsonSerializer<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel> {
  static {
    FbSerializerProvider.register(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel.class, new WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel_GroupLogoModelSerializer());
  }

  @Override
  public final void serialize(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper writes the complete object, so the SerializerProvider goes unused.
    WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel_GroupLogoModel__JsonHelper.serialize(jgen, value);
  }
}
