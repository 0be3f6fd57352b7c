/*
 * Writes an XMA model as JSON through that model's JSON helper. Class initialization registers one
 * instance with FbSerializerProvider.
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
public class ThreadQueriesModels_XMAModelSerializer extends JsonSerializer<ThreadQueriesModels$XMAModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$XMAModel.class, new ThreadQueriesModels_XMAModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$XMAModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is never consulted; the helper alone decides what is written.
    ThreadQueriesModels_XMAModel__JsonHelper.serialize(jgen, value);
  }
}
