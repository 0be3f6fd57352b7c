/*
 * Writes the former participant list model as JSON. At class load a static block gives
 * FbSerializerProvider an instance, and every serialize call is passed on to the model's JSON
 * helper.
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
public class ThreadQueriesModels_ThreadInfoModel_FormerParticipantsModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel> {
  static {
    // This is executed once during class initialization, so the registration takes place only once
    // the class is loaded.
    FbSerializerProvider.register(ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel.class, new ThreadQueriesModels_ThreadInfoModel_FormerParticipantsModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The SerializerProvider is not read, so the helper alone decides the output.
    ThreadQueriesModels_ThreadInfoModel_FormerParticipantsModel__JsonHelper.serialize(jgen, value);
  }
}
