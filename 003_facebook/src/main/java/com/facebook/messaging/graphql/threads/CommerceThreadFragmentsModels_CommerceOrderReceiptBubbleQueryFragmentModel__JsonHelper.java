/*
 * Converts the order receipt bubble model to and from JSON by walking Jackson tokens directly.
 * parse makes an empty model and loops over the object's keys. parseField assigns the scalar keys
 * itself and hands structured_address, partner_logo and retail_items to the location, logo and
 * retail items helpers. serialize mirrors this in a fixed order, writing nested objects through
 * the same helpers and leaving out null fields.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel parse(JsonParser jp) throws IOException {
    // Precondition: the parser sits on the first token of the value. A non-object is skipped and
    // null is returned; for example, "retail_items": null inside a receipt leaves that field null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel model = new CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel();
    // Each pass moves onto a key, reads its name, then steps onto the value. The loop ends on this
    // object's END_OBJECT and leaves the parser there for the caller.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      // The boolean result is ignored: an unknown key is simply skipped, and a repeated key
      // overwrites the earlier value.
      parseField(model, fieldName, jp);
      // Skips the rest of an object or array value that parseField left unconsumed; on a scalar it
      // does nothing.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("structured_address".equals(fieldName)) {
      // Delegates with the parser on the value's first token; the helper's result, which may be
      // null, becomes the address.
      model.structuredAddress = CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    if ("partner_logo".equals(fieldName)) {
      model.partnerLogo = CommerceThreadFragmentsModels_LogoQueryFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    if ("retail_items".equals(fieldName)) {
      // The retail items helper returns null for a non-object value, and otherwise stops on that
      // object's END_OBJECT, so the skipChildren in parse then does nothing.
      model.retailItems = CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("id".equals(fieldName)) {
      // JSON null becomes Java null; any other scalar is kept as its text.
      model.id = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("bubble_type".equals(fieldName)) {
      // The enum is built from the token text by fromString; JSON null stays null.
      model.bubbleType = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : GraphQLMessengerCommerceBubbleType.fromString(jp.getText());
      return true;
    }
    if ("status".equals(fieldName)) {
      model.status = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("receipt_id".equals(fieldName)) {
      model.receiptId = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("receipt_url".equals(fieldName)) {
      model.receiptUrl = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("order_payment_method".equals(fieldName)) {
      model.orderPaymentMethod = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("tax".equals(fieldName)) {
      // Amounts stay strings exactly as sent: "12.00" is stored as "12.00", with no numeric
      // parsing or rounding.
      model.tax = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("subtotal".equals(fieldName)) {
      model.subtotal = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("total".equals(fieldName)) {
      model.total = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    // For an unrecognized key the model is left unchanged.
    return false;
  }

  public static void serialize(JsonGenerator jgen, CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel model) throws IOException {
    // Keys come out in a fixed order, and parse accepts them in any order, so the order only
    // affects the text produced.
    jgen.writeStartObject();
    // Null fields are left out rather than written as JSON null; parse reads an absent key as
    // null, so the round trip keeps them null.
    if (model.getStructuredAddress() != null) {
      jgen.writeFieldName("structured_address");
      CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.serialize(jgen, model.getStructuredAddress());
    }
    if (model.getPartnerLogo() != null) {
      jgen.writeFieldName("partner_logo");
      CommerceThreadFragmentsModels_LogoQueryFragmentModel__JsonHelper.serialize(jgen, model.getPartnerLogo());
    }
    if (model.getRetailItems() != null) {
      jgen.writeFieldName("retail_items");
      // The nested object always carries count, and carries nodes only when that list is non-null.
      CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModel__JsonHelper.serialize(jgen, model.getRetailItems());
    }
    if (model.getId() != null) {
      jgen.writeStringField("id", model.getId());
    }
    if (model.getBubbleType() != null) {
      // Written as the enum's toString text, which parse turns back into an enum through
      // fromString.
      jgen.writeStringField("bubble_type", model.getBubbleType().toString());
    }
    if (model.getStatus() != null) {
      jgen.writeStringField("status", model.getStatus());
    }
    if (model.getReceiptId() != null) {
      jgen.writeStringField("receipt_id", model.getReceiptId());
    }
    if (model.getReceiptUrl() != null) {
      jgen.writeStringField("receipt_url", model.getReceiptUrl());
    }
    if (model.getOrderPaymentMethod() != null) {
      jgen.writeStringField("order_payment_method", model.getOrderPaymentMethod());
    }
    if (model.getTax() != null) {
      jgen.writeStringField("tax", model.getTax());
    }
    if (model.getSubtotal() != null) {
      jgen.writeStringField("subtotal", model.getSubtotal());
    }
    if (model.getTotal() != null) {
      jgen.writeStringField("total", model.getTotal());
    }
    jgen.writeEndObject();
  }
}
