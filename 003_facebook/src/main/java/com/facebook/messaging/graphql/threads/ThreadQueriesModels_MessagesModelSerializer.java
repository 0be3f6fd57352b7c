/*
 * Converts the messages model to JSON by delegating to its JSON helper, which writes page_info and
 * a nodes array. The static block registers one instance with FbSerializerProvider at class load.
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
public class ThreadQueriesModels_MessagesModelSerializer extends JsonSerializer<ThreadQueriesModels$MessagesModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessagesModel.class, new ThreadQueriesModels_MessagesModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$MessagesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // A null page info or a null node list is left out rather than written as null.
    ThreadQueriesModels_MessagesModel__JsonHelper.serialize(jgen, value);
  }
}
