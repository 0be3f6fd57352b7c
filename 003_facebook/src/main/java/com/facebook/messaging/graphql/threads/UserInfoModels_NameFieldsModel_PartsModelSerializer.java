/*
 * Jackson serializer for the parts model nested in name fields. All writing is handed to that
 * model's JSON helper.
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
public class UserInfoModels_NameFieldsModel_PartsModelSerializer extends JsonSerializer<UserInfoModels$NameFieldsModel$PartsModel> {
  static {
    // The first load of this class registers a single shared instance with FbSerializerProvider
    // for the parts model.
    FbSerializerProvider.register(UserInfoModels$NameFieldsModel$PartsModel.class, new UserInfoModels_NameFieldsModel_PartsModelSerializer());
  }

  @Override
  public final void serialize(UserInfoModels$NameFieldsModel$PartsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // SerializerProvider is unused; the helper emits the full JSON object.
    UserInfoModels_NameFieldsModel_PartsModel__JsonHelper.serialize(jgen, value);
  }
}
