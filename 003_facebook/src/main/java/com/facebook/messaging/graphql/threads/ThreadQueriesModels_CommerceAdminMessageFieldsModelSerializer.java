package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer of the model it is named after; the model's JSON helper writes the fields.
 */
public class ThreadQueriesModels_CommerceAdminMessageFieldsModelSerializer extends JsonSerializer<ThreadQueriesModels$CommerceAdminMessageFieldsModel> {
  static {
    // Registration happens once, at class initialization. This single instance serves every value
    // of the model type.
    FbSerializerProvider.register(ThreadQueriesModels$CommerceAdminMessageFieldsModel.class, new ThreadQueriesModels_CommerceAdminMessageFieldsModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$CommerceAdminMessageFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper writes the whole object, braces included. provider is not used.
    ThreadQueriesModels_CommerceAdminMessageFieldsModel__JsonHelper.serialize(jgen, value);
  }
}
