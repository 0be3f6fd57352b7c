/*
 * Registers itself with FbSerializerProvider for the blob attachment model when the class is
 * loaded, then writes each value through the generated helper, ignoring the SerializerProvider.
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
public class ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class, new ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper calls getters on value straight away, so value must be non-null; its output
    // leaves out null references but always includes filesize, playable_duration_in_ms,
    // video_filesize and rotation.
    ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel__JsonHelper.serialize(jgen, value);
  }
}
