/*
 * When the class loads, registers one instance for the description model with
 * FbSerializerProvider. serialize hands the value to the description helper, which writes text
 * only when it is not null, so an empty description becomes an empty JSON object.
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
public class ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModelSerializer extends JsonSerializer<ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModel__JsonHelper.serialize(jgen, value);
  }
}
