/*
 * Registers itself with FbSerializerProvider for the message model when the class loads, and
 * writes each value through the message helper.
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
public class ThreadQueriesModels_MessageInfoModel_MessageModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel$MessageModel> {
  static {
    // Runs once during class initialization.
    FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel$MessageModel.class, new ThreadQueriesModels_MessageInfoModel_MessageModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$MessageInfoModel$MessageModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper writes text only when it is non-null, so a model without text becomes an empty
    // JSON object.
    ThreadQueriesModels_MessageInfoModel_MessageModel__JsonHelper.serialize(jgen, value);
  }
}
