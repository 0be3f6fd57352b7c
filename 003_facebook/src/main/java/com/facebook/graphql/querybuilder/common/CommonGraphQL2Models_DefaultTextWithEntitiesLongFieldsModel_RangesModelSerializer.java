/*
 * Lets Jackson write a range model, an offset and length pair with an optional entity, by
 * registering this serializer with FbSerializerProvider in a static initializer and passing each
 * value on to the ranges JsonHelper. That helper always writes offset and length, and nests the
 * entity helper's output only when an entity is present.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel> {

  static {
    FbSerializerProvider.register(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel.class, new CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModelSerializer());
  }

  @Override
  public final void serialize(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    writeModel((CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel) value, jsonGenerator);
  }

  private static void writeModel(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel model, JsonGenerator jsonGenerator) throws IOException {
    // Only the model and the generator are passed on, so provider settings have no effect on the
    // output.
    CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel__JsonHelper.serialize(jsonGenerator, model);
  }
}
