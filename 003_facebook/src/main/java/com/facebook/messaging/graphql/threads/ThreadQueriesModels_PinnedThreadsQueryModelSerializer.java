/*
 * Plugs the pinned-threads query model into Jackson output: loading the class registers one shared
 * instance with FbSerializerProvider, and serialize hands the generator and value to the model's
 * JSON helper without using the provider.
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
public class ThreadQueriesModels_PinnedThreadsQueryModelSerializer extends JsonSerializer<ThreadQueriesModels$PinnedThreadsQueryModel> {
  static {
    // Runs once, when the class is initialized, so registration is a side effect of loading this
    // class rather than of any call.
    FbSerializerProvider.register(ThreadQueriesModels$PinnedThreadsQueryModel.class, new ThreadQueriesModels_PinnedThreadsQueryModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$PinnedThreadsQueryModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    ThreadQueriesModels_PinnedThreadsQueryModel__JsonHelper.serialize(jgen, value);
  }
}
