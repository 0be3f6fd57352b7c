/*
 * Converts the streaming thumbnail model to JSON by delegating to its JSON helper, which writes an
 * object holding at most a uri string. The static block registers one instance with
 * FbSerializerProvider when the class loads.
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
public class ThreadQueriesModels_MessageVideoAttachmentModel_StreamingImageThumbnailModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel> {
  static {
    // The registration is a side effect of class loading, so it is in place only once this class
    // has been initialized.
    FbSerializerProvider.register(ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel.class, new ThreadQueriesModels_MessageVideoAttachmentModel_StreamingImageThumbnailModelSerializer());
  }

  /**
   * Final, so subclasses cannot replace the delegation.
   */
  @Override
  public final void serialize(ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // A null uri is left out, so a model with no uri comes out as the empty object {}.
    ThreadQueriesModels_MessageVideoAttachmentModel_StreamingImageThumbnailModel__JsonHelper.serialize(jgen, value);
  }
}
