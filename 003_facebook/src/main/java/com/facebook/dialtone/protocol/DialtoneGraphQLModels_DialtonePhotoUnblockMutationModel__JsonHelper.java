package com.facebook.dialtone.protocol;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class DialtoneGraphQLModels_DialtonePhotoUnblockMutationModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel parse(JsonParser jp) throws IOException {
    // A value that is not an object, such as JSON null, is skipped whole and gives null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel model = new DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Skips object or array values of unknown fields so the next pass lands on a field name.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel model, String fieldName, JsonParser jp) throws IOException {
    if ("dialtone_photo_quota".equals(fieldName)) {
      // The nested helper returns null for a non-object value, so null here means absent, JSON
      // null or not an object.
      model.dialtonePhotoQuota = DialtoneGraphQLModels_DialtonePhotoUnblockMutationModel_DialtonePhotoQuotaModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel model) throws IOException {
    jgen.writeStartObject();
    // The quota is left out when null, so a model without one writes {}.
    if (model.getDialtonePhotoQuota() != null) {
      jgen.writeFieldName("dialtone_photo_quota");
      DialtoneGraphQLModels_DialtonePhotoUnblockMutationModel_DialtonePhotoQuotaModel__JsonHelper.serialize(jgen, model.getDialtonePhotoQuota());
    }
    jgen.writeEndObject();
  }
}
