/*
 * Reads and writes the short order receipt model as JSON: an id, a cancelled flag, a display time,
 * a status and a nested retail items object. parse loops over the fields, and parseField fills
 * each one, handing retail_items to the retail items helper. serialize writes the same names, but
 * skips null strings and a null retail items object.
 */
package com.facebook.messaging.commerce.graphql;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel model = new CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel();
    // Reads the field name, steps to the value and calls parseField, then skipChildren drops
    // whatever object or array an unknown field left; a value that was already read leaves nothing
    // to skip.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("id".equals(fieldName)) {
      // getText returns the token's text, so a number such as 42 is stored as the string "42"; a
      // JSON null gives null. The display time and status fields work the same way.
      model.id = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("is_order_cancelled".equals(fieldName)) {
      // Short-circuits on null to false without calling getBooleanValue, which throws on a token
      // that is not a boolean.
      model.isOrderCancelled = jp.getCurrentToken() != JsonToken.VALUE_NULL && jp.getBooleanValue();
      return true;
    }
    if ("order_time_for_display".equals(fieldName)) {
      model.orderTimeForDisplay = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("retail_items".equals(fieldName)) {
      // The helper skips a value that is not an object and returns null for it, leaving
      // retailItems null.
      model.retailItems = CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModel_RetailItemsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("status".equals(fieldName)) {
      model.status = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    // An unknown name leaves the model unchanged.
    return false;
  }

  public static void serialize(JsonGenerator jgen, CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getId() != null) {
      jgen.writeStringField("id", model.getId());
    }
    // Always written, so a flag that was null or missing when parsed is written back as false.
    jgen.writeBooleanField("is_order_cancelled", model.isOrderCancelled());
    if (model.getOrderTimeForDisplay() != null) {
      jgen.writeStringField("order_time_for_display", model.getOrderTimeForDisplay());
    }
    if (model.getRetailItems() != null) {
      // The field name must come before the helper's output, because the helper writes only the
      // object itself.
      jgen.writeFieldName("retail_items");
      CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModel_RetailItemsModel__JsonHelper.serialize(jgen, model.getRetailItems());
    }
    if (model.getStatus() != null) {
      jgen.writeStringField("status", model.getStatus());
    }
    jgen.writeEndObject();
  }
}
