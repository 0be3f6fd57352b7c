/*
 * Lets Jackson write the thread name search result. Loading the class registers a shared instance
 * with FbSerializerProvider, and serialize delegates to the model's JSON helper, which emits the
 * nodes array through the thread info helper.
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
public class ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsThreadNameModelSerializer extends JsonSerializer<ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel.class, new ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsThreadNameModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The SerializerProvider argument is unused, so the output does not depend on Jackson's
    // per-call configuration.
    ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsThreadNameModel__JsonHelper.serialize(jgen, value);
  }
}
