/*
 * Converts the more-threads query model to JSON by delegating to its JSON helper. The static block
 * registers one shared instance with FbSerializerProvider when the class loads.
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
public class ThreadQueriesModels_MoreThreadsQueryModelSerializer extends JsonSerializer<ThreadQueriesModels$MoreThreadsQueryModel> {
  static {
    // The registration is a side effect of class initialization, so it exists only after this
    // class has been loaded.
    FbSerializerProvider.register(ThreadQueriesModels$MoreThreadsQueryModel.class, new ThreadQueriesModels_MoreThreadsQueryModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$MoreThreadsQueryModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // All output goes through jgen inside the helper.
    ThreadQueriesModels_MoreThreadsQueryModel__JsonHelper.serialize(jgen, value);
  }
}
