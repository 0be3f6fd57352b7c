/*
 * Registers a Jackson serializer for the animated image attachment model with FbSerializerProvider
 * when this class loads. Writing is delegated to that model's JSON helper, which decides the keys
 * and their order.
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
public class ThreadQueriesModels_MessageAnimatedImageAttachmentModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageAnimatedImageAttachmentModel> {
  static {
    // This runs in the static initializer, so the provider learns of this serializer only when the
    // class is loaded, and only once.
    FbSerializerProvider.register(ThreadQueriesModels$MessageAnimatedImageAttachmentModel.class, new ThreadQueriesModels_MessageAnimatedImageAttachmentModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$MessageAnimatedImageAttachmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is not used; the helper writes the whole object.
    ThreadQueriesModels_MessageAnimatedImageAttachmentModel__JsonHelper.serialize(jgen, value);
  }
}
