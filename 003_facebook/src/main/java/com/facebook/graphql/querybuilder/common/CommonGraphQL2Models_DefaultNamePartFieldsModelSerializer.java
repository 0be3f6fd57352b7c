/*
 * Turns a name part fields model into JSON. Class loading registers one serializer instance under
 * the model's class, and each serialize call hands the generator and value to the model's JSON
 * helper.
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
public class CommonGraphQL2Models_DefaultNamePartFieldsModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultNamePartFieldsModel> {
  static {
    // Executed once at class initialization, so registration waits until this class is first
    // loaded.
    FbSerializerProvider.register(CommonGraphQL2Models$DefaultNamePartFieldsModel.class, new CommonGraphQL2Models_DefaultNamePartFieldsModelSerializer());
  }

  @Override
  public final void serialize(CommonGraphQL2Models$DefaultNamePartFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The field layout of the output comes entirely from the helper; this method adds nothing
    // around it.
    CommonGraphQL2Models_DefaultNamePartFieldsModel__JsonHelper.serialize(jgen, value);
  }
}
