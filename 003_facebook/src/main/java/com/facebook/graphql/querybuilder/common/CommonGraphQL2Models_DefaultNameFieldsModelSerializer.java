/*
 * Turns a name fields model into JSON. Loading this class registers a single serializer instance
 * for the model's class, and each serialize call passes its work to the model's JSON helper.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer of the model it is named after; the model's JSON helper writes the fields.
 */
public class CommonGraphQL2Models_DefaultNameFieldsModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultNameFieldsModel> {
  static {
    // Class initialization runs this once, so this serializer is registered only after the class
    // has been loaded.
    FbSerializerProvider.register(CommonGraphQL2Models$DefaultNameFieldsModel.class, new CommonGraphQL2Models_DefaultNameFieldsModelSerializer());
  }

  @Override
  public final void serialize(CommonGraphQL2Models$DefaultNameFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is not passed on; the helper writes the value using the generator alone.
    CommonGraphQL2Models_DefaultNameFieldsModel__JsonHelper.serialize(jgen, value);
  }
}
