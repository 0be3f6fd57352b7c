/*
 * Registers a serializer for the entity model nested inside a range with FbSerializerProvider when
 * the class loads, and forwards each serialize call to the entity JsonHelper. That helper writes
 * the type as a nested object and writes id, name, tag and url only when they are non-null, so an
 * absent value leaves out its key rather than writing a JSON null.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel> {

  static {
    FbSerializerProvider.register(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class, new CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModelSerializer());
  }

  @Override
  public final void serialize(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Every instance behaves the same, since the static writeModel keeps no per-call state.
    writeModel((CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel) value, jsonGenerator);
  }

  private static void writeModel(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel model, JsonGenerator jsonGenerator) throws IOException {
    CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModel__JsonHelper.serialize(jsonGenerator, model);
  }
}
