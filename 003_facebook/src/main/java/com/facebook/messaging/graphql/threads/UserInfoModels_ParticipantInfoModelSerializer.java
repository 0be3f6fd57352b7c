/*
 * Jackson serializer named by the participant model's @JsonSerialize. It hands each value to the
 * participant JSON helper.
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
public class UserInfoModels_ParticipantInfoModelSerializer extends JsonSerializer<UserInfoModels$ParticipantInfoModel> {
  static {
    // Class loading registers one shared instance with FbSerializerProvider for the participant
    // model.
    FbSerializerProvider.register(UserInfoModels$ParticipantInfoModel.class, new UserInfoModels_ParticipantInfoModelSerializer());
  }

  @Override
  public final void serialize(UserInfoModels$ParticipantInfoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper writes email and actor only when non-null; the provider is not used.
    UserInfoModels_ParticipantInfoModel__JsonHelper.serialize(jgen, value);
  }
}
