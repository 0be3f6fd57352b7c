package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel> {

  static {
    // Registering in the static block means this serializer is only known to the provider once
    // this class has been loaded.
    FbSerializerProvider.register(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class, new CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelSerializer());
  }

  @Override
  public final void serialize(Object value, JsonGenerator jsonGenerator, SerializerProvider provider) {
    // The cast throws ClassCastException if the provider hands in any other type.
    writeModel((CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) value, jsonGenerator);
  }

  /**
   * Kept as a thin wrapper so the helper holds the only field-writing logic.
   */
  private static void writeModel(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel model, JsonGenerator jsonGenerator) {
    CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModel__JsonHelper.writeModel(jsonGenerator, model);
  }
}
