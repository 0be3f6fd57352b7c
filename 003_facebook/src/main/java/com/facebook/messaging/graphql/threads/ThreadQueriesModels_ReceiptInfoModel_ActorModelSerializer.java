/*
 * Connects the receipt actor model to Jackson output. A static block registers an instance with
 * FbSerializerProvider at class load, and serialize passes the generator and value to the actor
 * JSON helper, which writes the type name and id when they are present.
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
public class ThreadQueriesModels_ReceiptInfoModel_ActorModelSerializer extends JsonSerializer<ThreadQueriesModels$ReceiptInfoModel$ActorModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ReceiptInfoModel$ActorModel.class, new ThreadQueriesModels_ReceiptInfoModel_ActorModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$ReceiptInfoModel$ActorModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    ThreadQueriesModels_ReceiptInfoModel_ActorModel__JsonHelper.serialize(jgen, value);
  }
}
