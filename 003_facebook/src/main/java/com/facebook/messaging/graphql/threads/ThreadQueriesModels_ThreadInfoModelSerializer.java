/*
 * Connects the thread info model to JSON output. A static block gives FbSerializerProvider a new
 * instance when the class loads, and each serialize call passes the generator and model to the
 * model's JSON helper.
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
public class ThreadQueriesModels_ThreadInfoModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadInfoModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ThreadInfoModel.class, new ThreadQueriesModels_ThreadInfoModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$ThreadInfoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The SerializerProvider argument is not consulted, so the output depends only on the
    // generator and the model.
    ThreadQueriesModels_ThreadInfoModel__JsonHelper.serialize(jgen, value);
  }
}
