/*
 * Converts the original-dimensions model to JSON by delegating to its JSON helper, which writes an
 * object with numeric x and y fields. The static block registers one instance with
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
public class ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel> {
  static {
    // The registration is a side effect of class initialization, so it exists only after this
    // class has been loaded.
    FbSerializerProvider.register(ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel.class, new ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModelSerializer());
  }

  /**
   * Being final, this method cannot be overridden, so every write goes through the helper.
   */
  @Override
  public final void serialize(ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // Unlike string fields elsewhere, x and y are written with no null check, and a JSON null read
    // by the helper has already become 0.
    ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModel__JsonHelper.serialize(jgen, value);
  }
}
