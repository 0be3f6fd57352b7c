/*
 * Turns an address fields model into JSON. Loading the class registers one serializer instance for
 * the model's class, and each serialize call delegates to the address JSON helper, which omits
 * null strings.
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
public class CommonGraphQLModels_DefaultAddressFieldsModelSerializer extends JsonSerializer<CommonGraphQLModels$DefaultAddressFieldsModel> {
  static {
    // Runs once, at class initialization, so registration depends on this class being loaded.
    FbSerializerProvider.register(CommonGraphQLModels$DefaultAddressFieldsModel.class, new CommonGraphQLModels_DefaultAddressFieldsModelSerializer());
  }

  @Override
  public final void serialize(CommonGraphQLModels$DefaultAddressFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is not passed on; the helper writes the whole object.
    CommonGraphQLModels_DefaultAddressFieldsModel__JsonHelper.serialize(jgen, value);
  }
}
