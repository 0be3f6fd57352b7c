/*
 * Lets Jackson write a properties model by handing it to the helper's static serialize, with one
 * instance registered for that class with FbSerializerProvider when this class is initialized.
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
public class ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelSerializer extends JsonSerializer<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel> {
  static {
    // A static initializer runs once per loaded class, so this registration is made once, not once
    // per serialized value.
    FbSerializerProvider.register(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel__JsonHelper.serialize(jgen, value);
  }
}
