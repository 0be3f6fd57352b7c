/*
 * Writes the full participant list model as JSON. A static block gives FbSerializerProvider an
 * instance, and serialize forwards each value to the model's JSON helper.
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
public class ThreadQueriesModels_ThreadInfoModel_AllParticipantsModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel> {
  static {
    // This runs once when the class is initialized, so the call is made only after the class has
    // been loaded.
    FbSerializerProvider.register(ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel.class, new ThreadQueriesModels_ThreadInfoModel_AllParticipantsModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // Following the helper, null nodes give {}, and an empty list gives {"nodes":[]}.
    ThreadQueriesModels_ThreadInfoModel_AllParticipantsModel__JsonHelper.serialize(jgen, value);
  }
}
