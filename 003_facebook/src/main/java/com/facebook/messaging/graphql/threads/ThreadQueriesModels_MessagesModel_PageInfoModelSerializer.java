/*
 * Converts the messages page-info model to JSON by delegating to its JSON helper. The static block
 * registers one instance with FbSerializerProvider at class load.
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
public class ThreadQueriesModels_MessagesModel_PageInfoModelSerializer extends JsonSerializer<ThreadQueriesModels$MessagesModel$PageInfoModel> {
  static {
    // The registration is a side effect of class loading, so it exists only once this class has
    // been initialized.
    FbSerializerProvider.register(ThreadQueriesModels$MessagesModel$PageInfoModel.class, new ThreadQueriesModels_MessagesModel_PageInfoModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$MessagesModel$PageInfoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper always writes has_previous_page as a boolean, and a JSON null read earlier has
    // already become false.
    ThreadQueriesModels_MessagesModel_PageInfoModel__JsonHelper.serialize(jgen, value);
  }
}
