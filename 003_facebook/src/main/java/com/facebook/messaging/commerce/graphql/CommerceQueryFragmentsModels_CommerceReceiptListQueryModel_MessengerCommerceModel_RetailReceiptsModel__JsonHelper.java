/*
 * Reads and writes the retail receipts model as JSON: a count, a page info object and a list of
 * short order receipts. parse steps through the object's fields and lets parseField fill the
 * model. page_info goes to the page info helper, and each node goes to the short order receipt
 * helper. serialize mirrors this: it always writes the count and writes the other two only when
 * they are not null.
 */
package com.facebook.messaging.commerce.graphql;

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
public final class CommerceQueryFragmentsModels_CommerceReceiptListQueryModel_MessengerCommerceModel_RetailReceiptsModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel model = new CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel();
    // For each field, reads the name, moves to the value and calls parseField; skipChildren then
    // jumps past any object or array an unknown field left unread, and after a consumed value it
    // has nothing to skip.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  /**
   * Returns true for a recognised name; parse does not use the result.
   */
  private static boolean parseField(CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel model, String fieldName, JsonParser jp) throws IOException {
    if ("count".equals(fieldName)) {
      // A JSON null gives 0, and getIntValue throws on a token that is not a number.
      model.count = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("page_info".equals(fieldName)) {
      // The helper returns null for a value that is not an object and skips it, so pageInfo ends
      // up null.
      model.pageInfo = CommerceQueryFragmentsModels_CommerceRetailPageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("nodes".equals(fieldName)) {
      List<CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel> values = null;
      // A value that is not an array, including JSON null, leaves nodes null and not empty.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        values = new ArrayList<>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel value = CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModel__JsonHelper.parse(jp);
          // Receipts that are not objects come back null and are dropped, so [{...}, "x", {...}]
          // yields two receipts; this also keeps nulls away from ImmutableList.copyOf, which
          // rejects them.
          if (value != null) {
            values.add(value);
          }
        }
      }
      model.nodes = values == null ? null : ImmutableList.copyOf(values);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel model) throws IOException {
    jgen.writeStartObject();
    // Always written, so a count that was null when parsed is written as 0.
    jgen.writeNumberField("count", model.getCount());
    // The name is written here because the page info helper writes only the object.
    if (model.getPageInfo() != null) {
      jgen.writeFieldName("page_info");
      CommerceQueryFragmentsModels_CommerceRetailPageInfoModel__JsonHelper.serialize(jgen, model.getPageInfo());
    }
    // A null list omits nodes while an empty one writes [], so null and empty survive a round trip
    // as different values.
    if (model.getNodes() != null) {
      jgen.writeFieldName("nodes");
      jgen.writeStartArray();
      for (CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel value : model.getNodes()) {
        CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModel__JsonHelper.serialize(jgen, value);
      }
      jgen.writeEndArray();
    }
    jgen.writeEndObject();
  }
}
