/*
 * Makes Jackson write the fetch-quota result model by passing each value to that model's JSON
 * helper. The static block registers one instance for the model class with FbSerializerProvider.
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
public class DialtoneGraphQLModels_FetchDialtonePhotoQuotaModelSerializer extends JsonSerializer<DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel> {
  static {
    // This runs once, at class initialization; constructing instances does not register them.
    FbSerializerProvider.register(DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel.class, new DialtoneGraphQLModels_FetchDialtonePhotoQuotaModelSerializer());
  }

  @Override
  public final void serialize(DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is unused. The helper omits dialtone_photo_quota when the nested model is null
    // and writes {} for the outer object.
    DialtoneGraphQLModels_FetchDialtonePhotoQuotaModel__JsonHelper.serialize(jgen, value);
  }
}
