/*
 * Jackson serializer for the messaging-actor info model. Field output is delegated entirely to
 * that model's JSON helper.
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
public class UserInfoModels_MessagingActorInfoModelSerializer extends JsonSerializer<UserInfoModels$MessagingActorInfoModel> {
  static {
    // Class loading triggers this once, registering a shared instance with FbSerializerProvider
    // for the info model.
    FbSerializerProvider.register(UserInfoModels$MessagingActorInfoModel.class, new UserInfoModels_MessagingActorInfoModelSerializer());
  }

  @Override
  public final void serialize(UserInfoModels$MessagingActorInfoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is unused; the helper writes the whole object.
    UserInfoModels_MessagingActorInfoModel__JsonHelper.serialize(jgen, value);
  }
}
