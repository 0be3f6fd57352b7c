/*
 * Jackson serializer for the name-fields model. The model's JSON helper produces every field.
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
public class UserInfoModels_NameFieldsModelSerializer extends JsonSerializer<UserInfoModels$NameFieldsModel> {
  static {
    // Registers one instance with FbSerializerProvider for the name-fields model when this class
    // is first loaded.
    FbSerializerProvider.register(UserInfoModels$NameFieldsModel.class, new UserInfoModels_NameFieldsModelSerializer());
  }

  @Override
  public final void serialize(UserInfoModels$NameFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is ignored, and the helper writes the complete object.
    UserInfoModels_NameFieldsModel__JsonHelper.serialize(jgen, value);
  }
}
