/*
 * Writes a video call log model as JSON by delegating to that model's JSON helper. One instance is
 * registered with FbSerializerProvider when the class is initialized.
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
public class ThreadQueriesModels_VideoCallLogModelSerializer extends JsonSerializer<ThreadQueriesModels$VideoCallLogModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$VideoCallLogModel.class, new ThreadQueriesModels_VideoCallLogModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$VideoCallLogModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is not used; the output depends only on the generator and the model.
    ThreadQueriesModels_VideoCallLogModel__JsonHelper.serialize(jgen, value);
  }
}
