/*
 * Makes Jackson write the unblock mutation model by passing each value straight to that model's
 * JSON helper. The static block registers one instance of the serializer for the model class.
 */
package com.facebook.dialtone.protocol;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer of the model it is named after; the model's JSON helper writes the fields.
 */
public class DialtoneGraphQLModels_DialtonePhotoUnblockMutationModelSerializer extends JsonSerializer<DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel> {
  static {
    // This runs once, when the class is initialized. The constructor does not register, so
    // creating more instances adds no entries.
    FbSerializerProvider.register(DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel.class, new DialtoneGraphQLModels_DialtonePhotoUnblockMutationModelSerializer());
  }

  @Override
  public final void serialize(DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider argument is not used. The helper writes the dialtone_photo_quota entry only
    // when the nested quota model is non-null; otherwise it writes an empty object.
    DialtoneGraphQLModels_DialtonePhotoUnblockMutationModel__JsonHelper.serialize(jgen, value);
  }
}
