/*
 * Registers a Jackson serializer for the message image attachment model with FbSerializerProvider
 * when this class loads. Writing is handed to the attachment's JSON helper.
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
public class ThreadQueriesModels_MessageImageAttachmentModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageImageAttachmentModel> {
  static {
    // This runs in the static initializer, so registration takes effect once, when this class is
    // loaded.
    FbSerializerProvider.register(ThreadQueriesModels$MessageImageAttachmentModel.class, new ThreadQueriesModels_MessageImageAttachmentModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$MessageImageAttachmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is unused; the helper writes the full object, including nested previews and
    // dimensions.
    ThreadQueriesModels_MessageImageAttachmentModel__JsonHelper.serialize(jgen, value);
  }
}
