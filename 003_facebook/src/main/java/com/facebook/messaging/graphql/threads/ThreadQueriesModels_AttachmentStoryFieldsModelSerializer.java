/*
 * When loaded, registers one instance with FbSerializerProvider for the story attachment model.
 * Each serialize call goes straight to that model's JSON helper, so which fields are written and
 * how is decided there, not here.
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
public class ThreadQueriesModels_AttachmentStoryFieldsModelSerializer extends JsonSerializer<ThreadQueriesModels$AttachmentStoryFieldsModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$AttachmentStoryFieldsModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$AttachmentStoryFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    ThreadQueriesModels_AttachmentStoryFieldsModel__JsonHelper.serialize(jgen, value);
  }
}
