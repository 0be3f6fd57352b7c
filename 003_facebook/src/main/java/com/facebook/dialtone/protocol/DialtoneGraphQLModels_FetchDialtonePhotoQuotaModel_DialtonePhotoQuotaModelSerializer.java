/*
 * Makes Jackson write the fetch result's quota model by passing each value to the model's JSON
 * helper, which emits all four fields. The static block registers one instance for the model class
 * with FbSerializerProvider.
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
public class DialtoneGraphQLModels_FetchDialtonePhotoQuotaModel_DialtonePhotoQuotaModelSerializer extends JsonSerializer<DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel> {
  static {
    // This runs once, at class initialization, however many instances are later created.
    FbSerializerProvider.register(DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel.class, new DialtoneGraphQLModels_FetchDialtonePhotoQuotaModel_DialtonePhotoQuotaModelSerializer());
  }

  @Override
  public final void serialize(DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is unused. The fields come out in a fixed order: remaining_quota, expiration,
    // total_quota, unblocked_urls.
    DialtoneGraphQLModels_FetchDialtonePhotoQuotaModel_DialtonePhotoQuotaModel__JsonHelper.serialize(jgen, value);
  }
}
