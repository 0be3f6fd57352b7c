/*
 * Reads and writes the shipment-details model by hand over a Jackson token stream. parse loops
 * over the object's pairs, and parseField assigns one of fifteen fields. Six nested objects are
 * read by their own models' helpers: most from the thread-fragment package, and the receipt by the
 * helper in this package. One enum is converted from its name, and the rest are strings. serialize
 * walks the same fields in the same order and leaves out each one that is null.
 */
package com.facebook.messaging.commerce.graphql;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModel__JsonHelper;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModel__JsonHelper;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_ShipmentTrackingEventsModel__JsonHelper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel parse(JsonParser jp) throws IOException {
    // The parser is on the value itself here, as the deserializer calls it. A scalar or null value
    // yields null, and an array value is skipped whole before null is returned.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel model = new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel();
    // Example: {"order_id":"A1","x":[1,2]} sets orderId to "A1". The unknown x is skipped past its
    // closing bracket by skipChildren, and then END_OBJECT ends the loop.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves from the name onto its value, which is the token every branch of parseField expects
      // to read.
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("retail_carrier".equals(fieldName)) {
      // The carrier helper is called with the parser on the value. Whatever it returns, null
      // included, replaces any earlier retailCarrier, so a repeated key keeps its last value.
      model.retailCarrier = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModel__JsonHelper.parse(jp);
      return true;
    }
    if ("commerce_origin".equals(fieldName)) {
      // Origin and destination share the location helper, so both fields hold the same model type.
      model.commerceOrigin = CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    if ("commerce_destination".equals(fieldName)) {
      model.commerceDestination = CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    if ("retail_shipment_items".equals(fieldName)) {
      model.retailShipmentItems = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("shipment_tracking_events".equals(fieldName)) {
      // Tracking events are read as one nested value by their helper; this loop does not look
      // inside it.
      model.shipmentTrackingEvents = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_ShipmentTrackingEventsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("receipt".equals(fieldName)) {
      // The receipt goes to its helper in this package; the other nested fields use the
      // thread-fragment helpers.
      model.receipt = CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ReceiptModel__JsonHelper.parse(jp);
      return true;
    }
    if ("id".equals(fieldName)) {
      // Strings keep a JSON null as null; any other scalar is stored as its text.
      model.id = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("bubble_type".equals(fieldName)) {
      // A JSON null leaves bubbleType null without calling fromString; otherwise the token's text
      // is converted by fromString.
      model.bubbleType = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : GraphQLMessengerCommerceBubbleType.fromString(jp.getText());
      return true;
    }
    if ("order_id".equals(fieldName)) {
      model.orderId = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("tracking_number".equals(fieldName)) {
      model.trackingNumber = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("carrier_tracking_url".equals(fieldName)) {
      model.carrierTrackingUrl = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("shipdate_for_display".equals(fieldName)) {
      model.shipdateForDisplay = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("estimated_delivery_time_for_display".equals(fieldName)) {
      model.estimatedDeliveryTimeForDisplay = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("delayed_delivery_time_for_display".equals(fieldName)) {
      model.delayedDeliveryTimeForDisplay = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("service_type_description".equals(fieldName)) {
      // This is the last of the eight plain strings. Adding a field means a branch here, a block
      // in serialize and an entry in the deserializer's name table.
      model.serviceTypeDescription = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    // An unmatched name returns false and changes nothing; parse skips its value either way.
    return false;
  }

  public static void serialize(JsonGenerator jgen, CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel model) throws IOException {
    // Every field below is optional, so a model whose getters all return null writes {}.
    jgen.writeStartObject();
    if (model.getRetailCarrier() != null) {
      // Each nested field writes its name here and leaves the braces to that model's helper.
      jgen.writeFieldName("retail_carrier");
      CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModel__JsonHelper.serialize(jgen, model.getRetailCarrier());
    }
    if (model.getCommerceOrigin() != null) {
      jgen.writeFieldName("commerce_origin");
      CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.serialize(jgen, model.getCommerceOrigin());
    }
    if (model.getCommerceDestination() != null) {
      jgen.writeFieldName("commerce_destination");
      CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.serialize(jgen, model.getCommerceDestination());
    }
    if (model.getRetailShipmentItems() != null) {
      jgen.writeFieldName("retail_shipment_items");
      CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModel__JsonHelper.serialize(jgen, model.getRetailShipmentItems());
    }
    if (model.getShipmentTrackingEvents() != null) {
      jgen.writeFieldName("shipment_tracking_events");
      CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_ShipmentTrackingEventsModel__JsonHelper.serialize(jgen, model.getShipmentTrackingEvents());
    }
    if (model.getReceipt() != null) {
      jgen.writeFieldName("receipt");
      // The receipt comes last among the nested objects, matching its place in parseField.
      CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ReceiptModel__JsonHelper.serialize(jgen, model.getReceipt());
    }
    if (model.getId() != null) {
      jgen.writeStringField("id", model.getId());
    }
    if (model.getBubbleType() != null) {
      // The enum is written as its toString text under bubble_type.
      jgen.writeStringField("bubble_type", model.getBubbleType().toString());
    }
    if (model.getOrderId() != null) {
      jgen.writeStringField("order_id", model.getOrderId());
    }
    if (model.getTrackingNumber() != null) {
      jgen.writeStringField("tracking_number", model.getTrackingNumber());
    }
    if (model.getCarrierTrackingUrl() != null) {
      jgen.writeStringField("carrier_tracking_url", model.getCarrierTrackingUrl());
    }
    if (model.getShipdateForDisplay() != null) {
      jgen.writeStringField("shipdate_for_display", model.getShipdateForDisplay());
    }
    if (model.getEstimatedDeliveryTimeForDisplay() != null) {
      jgen.writeStringField("estimated_delivery_time_for_display", model.getEstimatedDeliveryTimeForDisplay());
    }
    if (model.getDelayedDeliveryTimeForDisplay() != null) {
      jgen.writeStringField("delayed_delivery_time_for_display", model.getDelayedDeliveryTimeForDisplay());
    }
    if (model.getServiceTypeDescription() != null) {
      jgen.writeStringField("service_type_description", model.getServiceTypeDescription());
    }
    jgen.writeEndObject();
  }
}
