/*
 * Writes the pinned message threads model as JSON for Jackson. The static block registers a shared
 * instance with FbSerializerProvider when the class loads, and each serialize call forwards to the
 * model's JSON helper, which emits the whole object.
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
public class ThreadQueriesModels_PinnedThreadsQueryModel_PinnedMessageThreadsModelSerializer extends JsonSerializer<ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel.class, new ThreadQueriesModels_PinnedThreadsQueryModel_PinnedMessageThreadsModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is not passed on, so per-call Jackson settings do not reach the
    // helper.
    ThreadQueriesModels_PinnedThreadsQueryModel_PinnedMessageThreadsModel__JsonHelper.serialize(jgen, value);
  }
}
