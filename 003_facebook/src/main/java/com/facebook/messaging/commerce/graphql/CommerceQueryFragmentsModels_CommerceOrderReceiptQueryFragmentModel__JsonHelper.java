/*
 * Converts the order receipt model to and from JSON with Jackson's streaming parser and generator,
 * reading and writing tokens directly. parse walks the fields of one object and hands each name,
 * with the parser on its value, to parseField. parseField fills the matching model field and
 * leaves unknown names alone; parse then skips whatever part of the value was left unread.
 * Location, logo and retail item values are passed to their own helpers' parse and serialize.
 * serialize writes the fields back under the same names in a fixed order, leaving out any that are
 * null.
 */
package com.facebook.messaging.commerce.graphql;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$LogoQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels_LogoQueryFragmentModel__JsonHelper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel parse(JsonParser jp) throws IOException {
    // Jackson's skipChildren passes over a whole array here, so the parser ends on its closing
    // token and the caller stays in step. For a null or scalar value it does nothing, and null is
    // returned either way.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel model = new CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel();
    // Each turn starts on a field name. The name is read first, then nextToken moves onto its
    // value, which parseField expects to find as the current token.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // For a scalar value, or a nested object a helper has already consumed, the parser is not on
      // a start token and this is a no-op. For an unknown field holding an object or array, it
      // skips the entire value, so its inner names are never taken for this object's fields.
      jp.skipChildren();
    }
    return model;
  }

  /**
   * Matches the name against each known key in turn. For the text fields a JSON null gives null;
   * otherwise getText returns the textual form of any scalar token, so "tax": 5 is stored as the
   * string "5".
   */
  private static boolean parseField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("cancellation_url".equals(fieldName)) {
      model.cancellationUrl = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("shipping_method".equals(fieldName)) {
      model.shippingMethod = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("shipping_cost".equals(fieldName)) {
      model.shippingCost = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("order_time_for_display".equals(fieldName)) {
      model.orderTimeForDisplay = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("recipient_name".equals(fieldName)) {
      model.recipientName = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("account_holder_name".equals(fieldName)) {
      model.accountHolderName = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    // Unlike the text fields, there is no null check here: the nested helper receives the value
    // token itself, whatever it is.
    if ("structured_address".equals(fieldName)) {
      model.structuredAddress = CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    if ("partner_logo".equals(fieldName)) {
      model.partnerLogo = CommerceThreadFragmentsModels_LogoQueryFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    if ("retail_items".equals(fieldName)) {
      model.retailItems = CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel_RetailItemsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("receipient".equals(fieldName)) {
      // readValueAs binds through the codec attached to the parser, so this one field needs a
      // parser created with a codec; every other field reads tokens directly.
      model.receipient = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.readValueAs(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel.class);
      return true;
    }
    if ("id".equals(fieldName)) {
      model.id = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("bubble_type".equals(fieldName)) {
      // The enum is rebuilt from the value's text, and serialize writes it back with toString.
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
    // An unknown name falls through to false and leaves the model untouched; parse then skips its
    // value.
    return false;
  }

  /**
   * model must not be null, since every step calls its getters. Null fields are left out rather
   * than written as JSON null, so parsing the output leaves those fields null again.
   */
  public static void serialize(JsonGenerator jgen, CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getCancellationUrl() != null) {
      jgen.writeStringField("cancellation_url", model.getCancellationUrl());
    }
    if (model.getShippingMethod() != null) {
      jgen.writeStringField("shipping_method", model.getShippingMethod());
    }
    if (model.getShippingCost() != null) {
      jgen.writeStringField("shipping_cost", model.getShippingCost());
    }
    if (model.getOrderTimeForDisplay() != null) {
      jgen.writeStringField("order_time_for_display", model.getOrderTimeForDisplay());
    }
    if (model.getRecipientName() != null) {
      jgen.writeStringField("recipient_name", model.getRecipientName());
    }
    if (model.getAccountHolderName() != null) {
      jgen.writeStringField("account_holder_name", model.getAccountHolderName());
    }
    if (model.getStructuredAddress() != null) {
      // writeFieldName emits only the key, so exactly one value must follow from the nested helper
      // to keep the generator's object state valid.
      jgen.writeFieldName("structured_address");
      CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.serialize(jgen, model.getStructuredAddress());
    }
    if (model.getPartnerLogo() != null) {
      jgen.writeFieldName("partner_logo");
      CommerceThreadFragmentsModels_LogoQueryFragmentModel__JsonHelper.serialize(jgen, model.getPartnerLogo());
    }
    if (model.getRetailItems() != null) {
      jgen.writeFieldName("retail_items");
      CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel_RetailItemsModel__JsonHelper.serialize(jgen, model.getRetailItems());
    }
    if (model.getReceipient() != null) {
      // The recipient model holds no fields, so it is written as an empty object.
      jgen.writeFieldName("receipient");
      jgen.writeStartObject();
      jgen.writeEndObject();
    }
    if (model.getId() != null) {
      jgen.writeStringField("id", model.getId());
    }
    if (model.getBubbleType() != null) {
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
    // Closes the object opened at the top; each branch above writes a complete name and value pair
    // in between.
    jgen.writeEndObject();
  }
}
