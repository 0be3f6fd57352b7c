/*
 * Writes the last message model as JSON. A static block gives FbSerializerProvider an instance
 * when the class loads, and each serialize call is delegated to the model's JSON helper.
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
public class ThreadQueriesModels_ThreadInfoModel_LastMessageModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadInfoModel$LastMessageModel> {
  static {
    // This runs once, during class initialization, so the call is made only after the class has
    // been loaded.
    FbSerializerProvider.register(ThreadQueriesModels$ThreadInfoModel$LastMessageModel.class, new ThreadQueriesModels_ThreadInfoModel_LastMessageModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$ThreadInfoModel$LastMessageModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The SerializerProvider argument is not consulted, so the output depends only on the
    // generator and model.
    ThreadQueriesModels_ThreadInfoModel_LastMessageModel__JsonHelper.serialize(jgen, value);
  }
}
