/*
 * Writes the work community peek query model as JSON by handing it to the model's JSON helper.
 * Loading the class registers an instance with FbSerializerProvider, so the provider can find a
 * serializer for this model type.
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
public class WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModelSerializer extends JsonSerializer<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel> {
  static {
    FbSerializerProvider.register(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel.class, new WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModelSerializer());
  }

  @Override
  public final void serialize(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The SerializerProvider is not used, because the helper writes the whole object, nested
    // models included.
    WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel__JsonHelper.serialize(jgen, value);
  }
}
