/*
 * Registers a serializer for the search query model with FbSerializerProvider when the class
 * loads. serialize forwards to the model's JSON helper, which writes the participants and thread
 * name results as nested objects when they are set.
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
public class ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModelSerializer extends JsonSerializer<ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel.class, new ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is dropped; all output goes through the helper.
    ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel__JsonHelper.serialize(jgen, value);
  }
}
