/*
 * Jackson serializer for the messaging-actor id model. It writes nothing itself and hands the
 * whole object to that model's JSON helper.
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
public class UserInfoModels_MessagingActorIdModelSerializer extends JsonSerializer<UserInfoModels$MessagingActorIdModel> {
  static {
    // Runs once when this class is loaded, registering one shared instance with
    // FbSerializerProvider for the model class.
    FbSerializerProvider.register(UserInfoModels$MessagingActorIdModel.class, new UserInfoModels_MessagingActorIdModelSerializer());
  }

  @Override
  public final void serialize(UserInfoModels$MessagingActorIdModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is not used; the helper writes the complete JSON object.
    UserInfoModels_MessagingActorIdModel__JsonHelper.serialize(jgen, value);
  }
}
