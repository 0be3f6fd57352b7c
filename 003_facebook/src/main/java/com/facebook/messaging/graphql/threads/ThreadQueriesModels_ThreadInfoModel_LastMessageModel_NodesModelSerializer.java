/*
 * Writes one last message node as JSON. A static block gives FbSerializerProvider a new instance,
 * and each serialize call is handed to the node model's JSON helper together with the generator.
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
public class ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel> {
  static {
    // This runs once, at class initialization, so the registration is made only after this class
    // has been loaded.
    FbSerializerProvider.register(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class, new ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is not used, so the output depends only on the generator and the
    // model.
    ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModel__JsonHelper.serialize(jgen, value);
  }
}
