/*
 * Registers itself with FbSerializerProvider for the location model when the class loads, and
 * writes each value through the location helper.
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
public class ThreadQueriesModels_MessageInfoModel_LocationModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel$LocationModel> {
  static {
    // Runs once during class initialization.
    FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel$LocationModel.class, new ThreadQueriesModels_MessageInfoModel_LocationModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$MessageInfoModel$LocationModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper always writes both latitude and longitude as numbers, so a location parsed from
    // JSON nulls is written back with 0 and 0.
    ThreadQueriesModels_MessageInfoModel_LocationModel__JsonHelper.serialize(jgen, value);
  }
}
