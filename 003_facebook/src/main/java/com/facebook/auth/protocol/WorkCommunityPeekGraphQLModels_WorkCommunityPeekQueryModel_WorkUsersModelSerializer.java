/*
 * Writes a work user model as JSON through its JSON helper, and loading the class registers an
 * instance with FbSerializerProvider for that type. The user helper also calls the community
 * helper, so nested models are written in the same pass.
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
public class WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModelSerializer extends JsonSerializer<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel> {
  static {
    FbSerializerProvider.register(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel.class, new WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModelSerializer());
  }

  @Override
  public final void serialize(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is ignored, and the helper writes the object with any non-null fields.
    WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel__JsonHelper.serialize(jgen, value);
  }
}
