/*
 * Writes a thread list query model as JSON by passing it to that model's JSON helper. Loading this
 * class registers one shared instance for the model type.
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
public class ThreadQueriesModels_ThreadListQueryModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadListQueryModel> {
  static {
    // Runs once, when the class is initialized. Instances made elsewhere with the constructor are
    // not registered.
    FbSerializerProvider.register(ThreadQueriesModels$ThreadListQueryModel.class, new ThreadQueriesModels_ThreadListQueryModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$ThreadListQueryModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    ThreadQueriesModels_ThreadListQueryModel__JsonHelper.serialize(jgen, value);
  }
}
