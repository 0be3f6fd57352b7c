/*
 * Lets Jackson write a properties value model through the helper's static serialize; the static
 * block ties one shared instance to the model class in FbSerializerProvider at class
 * initialization.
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
public class ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModelSerializer extends JsonSerializer<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // Neither the provider nor any Jackson settings it carries reach the helper, which writes to
    // jgen directly.
    ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModel__JsonHelper.serialize(jgen, value);
  }
}
