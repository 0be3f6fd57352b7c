/*
 * Hooks the participants search result into Jackson output. A static block registers one instance
 * with FbSerializerProvider when the class loads, and serialize delegates to the model's JSON
 * helper, which writes the nodes array by calling the thread info helper for each element.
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
public class ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsParticipantsModelSerializer extends JsonSerializer<ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel> {
  static {
    // Tied to class initialization, so the registration happens once per loaded class.
    FbSerializerProvider.register(ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel.class, new ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsParticipantsModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsParticipantsModel__JsonHelper.serialize(jgen, value);
  }
}
