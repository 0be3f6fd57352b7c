/*
 * Lets Jackson write a receipt model: loading the class registers one shared instance with
 * FbSerializerProvider, and serialize delegates all output, including the nested actor, to the
 * model's JSON helper.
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
public class ThreadQueriesModels_ReceiptInfoModelSerializer extends JsonSerializer<ThreadQueriesModels$ReceiptInfoModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ReceiptInfoModel.class, new ThreadQueriesModels_ReceiptInfoModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$ReceiptInfoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // There is no null check here; the helper calls getters on value right after opening the
    // object.
    ThreadQueriesModels_ReceiptInfoModel__JsonHelper.serialize(jgen, value);
  }
}
