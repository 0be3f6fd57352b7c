/*
 * Registers a Jackson serializer for the message image attachment's original dimensions model with
 * FbSerializerProvider as the class loads. The dimensions JSON helper writes "x" and "y" as
 * numbers every time, even when they are zero.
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
public class ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel> {
  static {
    // Registration is a one-time side effect of loading this class.
    FbSerializerProvider.register(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel.class, new ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider goes unused; the helper writes the whole two-field object.
    ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModel__JsonHelper.serialize(jgen, value);
  }
}
