/*
 * Writes the message threads block of a thread list as JSON through that model's JSON helper.
 * Class initialization registers one instance with FbSerializerProvider.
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
public class ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class, new ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The SerializerProvider argument is not passed on, so the output depends only on the
    // generator and the model.
    ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel__JsonHelper.serialize(jgen, value);
  }
}
