/*
 * Registers a stateless Jackson serializer for the long-fields text-with-entities model with
 * FbSerializerProvider in its static initializer, so registration happens when the class is
 * loaded. serialize ignores the SerializerProvider and passes the whole write to the long-fields
 * JsonHelper through writeModel.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel> {

  static {
    FbSerializerProvider.register(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class, new CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModelSerializer());
  }

  @Override
  public final void serialize(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The cast is to the type the parameter already has, so it changes nothing at run time.
    writeModel((CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) value, jsonGenerator);
  }

  private static void writeModel(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel model, JsonGenerator jsonGenerator) throws IOException {
    CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel__JsonHelper.serialize(jsonGenerator, model);
  }
}
