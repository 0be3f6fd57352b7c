package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer of the model it is named after; the model's JSON helper writes the fields.
 */
public class UserInfoModels_UserInfoModelSerializer extends JsonSerializer<UserInfoModels$UserInfoModel> {
  static {
    FbSerializerProvider.register(UserInfoModels$UserInfoModel.class, new UserInfoModels_UserInfoModelSerializer());
  }

  @Override
  public final void serialize(UserInfoModels$UserInfoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    UserInfoModels_UserInfoModel__JsonHelper.serialize(jgen, value);
  }
}
