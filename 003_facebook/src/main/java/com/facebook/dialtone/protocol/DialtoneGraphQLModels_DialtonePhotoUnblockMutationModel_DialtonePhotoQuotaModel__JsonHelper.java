/*
 * Converts the unblock mutation's quota object between a Jackson token stream and the model. parse
 * walks the fields of one JSON object and passes each value to parseField, which sets the matching
 * model field; it then skips whatever that value left unread. Unknown names are ignored, and JSON
 * nulls become 0 for numbers or a null list. serialize writes all four fields back in a fixed
 * order.
 */
package com.facebook.dialtone.protocol;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class DialtoneGraphQLModels_DialtonePhotoUnblockMutationModel_DialtonePhotoQuotaModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel parse(JsonParser jp) throws IOException {
    // skipChildren moves past an array or object value and does nothing for a scalar such as null
    // or 5. The caller then continues after it.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel model = new DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel();
    // Each pass starts on a FIELD_NAME token. Because nested values are skipped below, the loop
    // stops at this object's own END_OBJECT.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // This moves onto the value, so parseField sees the value token rather than the name.
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Skips an object or array that parseField left unread, such as the value of an unknown
      // field. After a fully read array the parser sits on END_ARRAY, so nothing is skipped.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel model, String fieldName, JsonParser jp) throws IOException {
    if ("remaining_quota".equals(fieldName)) {
      // JSON null reads as 0, so a null quota cannot be told apart from a zero quota afterwards.
      model.remainingQuota = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("expiration".equals(fieldName)) {
      // Expiration is read as a long; null becomes 0L.
      model.expiration = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0L : jp.getLongValue();
      return true;
    }
    if ("total_quota".equals(fieldName)) {
      model.totalQuota = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("unblocked_urls".equals(fieldName)) {
      List<String> values = null;
      // Any value that is not an array, including null, leaves values null, so unblockedUrls
      // becomes null rather than empty.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        values = new ArrayList<String>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          // Null elements are dropped, so ["a", null, "b"] yields two URLs. getText also turns a
          // number such as 7 into "7".
          String value = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
          if (value != null) {
            values.add(value);
          }
        }
      }
      // The list is copied into an immutable list; an empty array [] gives an empty list, not
      // null.
      model.unblockedUrls = values == null ? null : ImmutableList.copyOf(values);
      return true;
    }
    // Returns false for unknown names. parse ignores the result and relies on skipChildren.
    return false;
  }

  public static void serialize(JsonGenerator jgen, DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel model) throws IOException {
    jgen.writeStartObject();
    // A quota that was parsed from null is written back as 0, not null.
    jgen.writeNumberField("remaining_quota", model.getRemainingQuota());
    jgen.writeNumberField("expiration", model.getExpiration());
    jgen.writeNumberField("total_quota", model.getTotalQuota());
    jgen.writeFieldName("unblocked_urls");
    jgen.writeStartArray();
    // URLs are written in list order; an empty list gives "unblocked_urls":[].
    for (String value : model.getUnblockedUrls()) {
      jgen.writeString(value);
    }
    jgen.writeEndArray();
    jgen.writeEndObject();
  }
}
