/*
 * Turns an icon fields model into JSON. Loading this class registers one shared serializer
 * instance under the model's class, and every serialize call forwards to the model's JSON helper.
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
public class CommonGraphQL2Models_DefaultIconFieldsModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultIconFieldsModel> {
  static {
    // Runs once, at class initialization, so the registration exists only after something loads
    // this class.
    FbSerializerProvider.register(CommonGraphQL2Models$DefaultIconFieldsModel.class, new CommonGraphQL2Models_DefaultIconFieldsModelSerializer());
  }

  @Override
  public final void serialize(CommonGraphQL2Models$DefaultIconFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // Only the generator and the value are forwarded; which fields appear in the output is decided
    // by the helper.
    CommonGraphQL2Models_DefaultIconFieldsModel__JsonHelper.serialize(jgen, value);
  }
}
