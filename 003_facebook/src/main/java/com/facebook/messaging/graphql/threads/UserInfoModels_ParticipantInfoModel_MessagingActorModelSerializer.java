/*
 * Jackson serializer named by the nested actor model's @JsonSerialize annotation. It does no field
 * work itself and delegates to that model's JSON helper.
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
public class UserInfoModels_ParticipantInfoModel_MessagingActorModelSerializer extends JsonSerializer<UserInfoModels$ParticipantInfoModel$MessagingActorModel> {
  static {
    // Runs once at class load, registering a single instance with FbSerializerProvider under the
    // nested actor model class.
    FbSerializerProvider.register(UserInfoModels$ParticipantInfoModel$MessagingActorModel.class, new UserInfoModels_ParticipantInfoModel_MessagingActorModelSerializer());
  }

  @Override
  public final void serialize(UserInfoModels$ParticipantInfoModel$MessagingActorModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is ignored; the helper writes the complete object.
    UserInfoModels_ParticipantInfoModel_MessagingActorModel__JsonHelper.serialize(jgen, value);
  }
}
