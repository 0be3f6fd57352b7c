/*
 * Makes Jackson write the quota model of the unblock mutation by delegating each value to that
 * model's JSON helper, which emits all four fields. The static block registers a single instance
 * for the model class with FbSerializerProvider.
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
public class DialtoneGraphQLModels_DialtonePhotoUnblockMutationModel_DialtonePhotoQuotaModelSerializer extends JsonSerializer<DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel> {
  static {
    // Registration happens when the class is initialized, not per instance, so it occurs once
    // however many serializers are created.
    FbSerializerProvider.register(DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel.class, new DialtoneGraphQLModels_DialtonePhotoUnblockMutationModel_DialtonePhotoQuotaModelSerializer());
  }

  @Override
  public final void serialize(DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is ignored. The output always has remaining_quota, expiration, total_quota and
    // unblocked_urls, in that order.
    DialtoneGraphQLModels_DialtonePhotoUnblockMutationModel_DialtonePhotoQuotaModel__JsonHelper.serialize(jgen, value);
  }
}
