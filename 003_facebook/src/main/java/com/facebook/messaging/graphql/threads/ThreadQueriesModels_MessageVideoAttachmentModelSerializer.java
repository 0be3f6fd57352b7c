/*
 * Converts a video attachment model to JSON by handing the generator and the value to the model's
 * JSON helper. The static block registers one shared instance with FbSerializerProvider when the
 * class loads.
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
public class ThreadQueriesModels_MessageVideoAttachmentModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageVideoAttachmentModel> {
  static {
    // This runs in the static initializer, so the registration takes effect only once this class
    // has been loaded.
    FbSerializerProvider.register(ThreadQueriesModels$MessageVideoAttachmentModel.class, new ThreadQueriesModels_MessageVideoAttachmentModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$MessageVideoAttachmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper writes the whole object, including the nested thumbnail and dimension objects,
    // through jgen.
    ThreadQueriesModels_MessageVideoAttachmentModel__JsonHelper.serialize(jgen, value);
  }
}
