/*
 * Registers a Jackson serializer for the commerce name search query model with
 * FbSerializerProvider when this class loads. Each write is handed to that model's JSON helper,
 * which decides which keys appear and in what order.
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
public class ThreadQueriesModels_CommerceNameSearchQueryModelSerializer extends JsonSerializer<ThreadQueriesModels$CommerceNameSearchQueryModel> {
  static {
    // This runs in the static initializer, so the provider knows this serializer only after the
    // class has been loaded, and then only once.
    FbSerializerProvider.register(ThreadQueriesModels$CommerceNameSearchQueryModel.class, new ThreadQueriesModels_CommerceNameSearchQueryModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$CommerceNameSearchQueryModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument goes unused; the helper writes the whole object, braces included.
    ThreadQueriesModels_CommerceNameSearchQueryModel__JsonHelper.serialize(jgen, value);
  }
}
