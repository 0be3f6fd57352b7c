/*
 * Converts the more-messages query model to JSON by delegating to its JSON helper. The static
 * block registers one instance with FbSerializerProvider at class load.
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
public class ThreadQueriesModels_MoreMessagesQueryModelSerializer extends JsonSerializer<ThreadQueriesModels$MoreMessagesQueryModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MoreMessagesQueryModel.class, new ThreadQueriesModels_MoreMessagesQueryModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$MoreMessagesQueryModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper writes a messages field only when it is non-null, so a model without messages
    // comes out as {}.
    ThreadQueriesModels_MoreMessagesQueryModel__JsonHelper.serialize(jgen, value);
  }
}
