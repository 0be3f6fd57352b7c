/*
 * Lets Jackson write the subattachment media image by calling its helper, which emits an object
 * holding uri only when uri is non-null; one instance is registered for the model class with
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
public class ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModel_ImageModelSerializer extends JsonSerializer<ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModel_ImageModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // With uri null the output is {}, which the helper's parse reads back as a new model whose uri
    // is never assigned.
    ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModel_ImageModel__JsonHelper.serialize(jgen, value);
  }
}
