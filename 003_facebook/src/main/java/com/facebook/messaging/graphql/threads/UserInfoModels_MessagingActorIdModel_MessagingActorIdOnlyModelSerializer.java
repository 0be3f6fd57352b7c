/*
 * Jackson serializer for the id-only messaging-actor model. It passes each value straight to that
 * model's JSON helper, which does all the field writing.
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
public class UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModelSerializer extends JsonSerializer<UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel> {
  static {
    // On first load of this class, a single instance is registered with FbSerializerProvider under
    // the id-only model class.
    FbSerializerProvider.register(UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel.class, new UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModelSerializer());
  }

  @Override
  public final void serialize(UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // SerializerProvider is ignored. The helper emits the full object, start and end included.
    UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModel__JsonHelper.serialize(jgen, value);
  }
}
