/*
 * Writes the read-receipts model as JSON through its JSON helper and registers one instance with
 * FbSerializerProvider during class initialization.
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
public class ThreadQueriesModels_ThreadInfoModel_ReadReceiptsModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel.class, new ThreadQueriesModels_ThreadInfoModel_ReadReceiptsModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is unused; the helper writes each receipt through the receipt helper and leaves
    // out nodes when the list is null.
    ThreadQueriesModels_ThreadInfoModel_ReadReceiptsModel__JsonHelper.serialize(jgen, value);
  }
}
