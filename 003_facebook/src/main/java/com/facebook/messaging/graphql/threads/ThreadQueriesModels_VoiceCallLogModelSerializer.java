/*
 * Turns a voice call log model into JSON through the model's own JSON helper. The static block
 * registers a single instance with FbSerializerProvider at class initialization.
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
public class ThreadQueriesModels_VoiceCallLogModelSerializer extends JsonSerializer<ThreadQueriesModels$VoiceCallLogModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$VoiceCallLogModel.class, new ThreadQueriesModels_VoiceCallLogModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$VoiceCallLogModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The SerializerProvider is ignored; everything written comes from the helper, the generator
    // and the model.
    ThreadQueriesModels_VoiceCallLogModel__JsonHelper.serialize(jgen, value);
  }
}
