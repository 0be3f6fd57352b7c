/*
 * Registers itself with FbSerializerProvider for the sticker model when the class is loaded, and
 * writes each value by passing it to the sticker model's generated JSON helper.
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
public class ThreadQueriesModels_MessageInfoModel_StickerModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel$StickerModel> {
  static {
    // The registration runs once, during class initialization; before that nothing is registered
    // for the sticker model.
    FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel$StickerModel.class, new ThreadQueriesModels_MessageInfoModel_StickerModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$MessageInfoModel$StickerModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is ignored; the helper alone decides what is written.
    ThreadQueriesModels_MessageInfoModel_StickerModel__JsonHelper.serialize(jgen, value);
  }
}
