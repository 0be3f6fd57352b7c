/*
 * Registers a Jackson serializer for the text-with-entities model with FbSerializerProvider when
 * the class is loaded, and hands each serialize call to the matching JsonHelper, which writes the
 * model as a JSON object. Registration runs in the static initializer, so it takes effect only
 * once this class has been loaded.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel> {

  static {
    FbSerializerProvider.register(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class, new CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelSerializer());
  }

  @Override
  public final void serialize(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The SerializerProvider argument is not used; all writing goes through the JsonHelper, so
    // provider settings do not change the output.
    writeModel((CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) value, jsonGenerator);
  }

  private static void writeModel(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel model, JsonGenerator jsonGenerator) throws IOException {
    CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModel__JsonHelper.serialize(jsonGenerator, model);
  }
}
