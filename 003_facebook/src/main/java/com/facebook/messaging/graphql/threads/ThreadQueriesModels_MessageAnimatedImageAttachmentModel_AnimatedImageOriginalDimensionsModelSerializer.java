/*
 * Registers a Jackson serializer for the animated image attachment's original dimensions model
 * with FbSerializerProvider as the class loads. Every write goes through that model's JSON helper,
 * which decides the keys and their order.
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
public class ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel> {
  static {
    // Registration happens once, in the static initializer, so the provider has no entry until
    // this class is loaded.
    FbSerializerProvider.register(ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.class, new ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider goes unused; the helper writes the complete object, braces included.
    ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModel__JsonHelper.serialize(jgen, value);
  }
}
