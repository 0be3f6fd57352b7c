/*
 * Writes the participant id list model as JSON. It gives FbSerializerProvider an instance at class
 * load and passes each value to the model's JSON helper.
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
public class ThreadQueriesModels_ThreadInfoModel_AllParticipantIdsModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel> {
  static {
    // This runs once, at class initialization, so the registration call happens only after this
    // class has been loaded.
    FbSerializerProvider.register(ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel.class, new ThreadQueriesModels_ThreadInfoModel_AllParticipantIdsModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // Following the helper, a model whose nodes are null is written as {}, and one with an empty
    // list is written as {"nodes":[]}.
    ThreadQueriesModels_ThreadInfoModel_AllParticipantIdsModel__JsonHelper.serialize(jgen, value);
  }
}
