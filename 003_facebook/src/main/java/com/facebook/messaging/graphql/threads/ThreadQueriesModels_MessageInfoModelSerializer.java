/*
 * Registers itself with FbSerializerProvider as the JSON writer for MessageInfoModel when the
 * class is loaded, and writes each value by passing it to the model's generated JSON helper. The
 * SerializerProvider argument is not used.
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
public class ThreadQueriesModels_MessageInfoModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel> {
  static {
    // Class initialization creates the one registered instance; nothing is registered until
    // something loads this class.
    FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel.class, new ThreadQueriesModels_MessageInfoModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$MessageInfoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    ThreadQueriesModels_MessageInfoModel__JsonHelper.serialize(jgen, value);
  }
}
