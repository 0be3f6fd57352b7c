/*
 * Converts one story-attachment target model to and from JSON by walking Jackson tokens directly,
 * without any databinding layer. parse checks that the parser sits on an object, creates an empty
 * model and, for each field name, moves onto the value and hands it to parseField. parseField
 * fills at most one model field per call, either by delegating to a nested helper or by reading a
 * scalar. serialize writes the same field names back in a fixed order, leaving out null references
 * but always writing the int and boolean fields, so parse can read its output again.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLShipmentTrackingEventType;
import com.facebook.messaging.graphql.threads.business.AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel;
import com.facebook.messaging.graphql.threads.business.AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModel__JsonHelper;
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
public final class StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel parse(JsonParser jp) throws IOException {
    // The caller must already have moved the parser onto the value's first token, because this
    // checks the current token and does not advance first.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // For a scalar or null token skipChildren does nothing, and for an array it moves to the
      // matching END_ARRAY. Either way the parser ends on the value's last token, so a caller that
      // loops over array elements with nextToken stays in step.
      jp.skipChildren();
      return null;
    }
    // Every field starts at its Java default (null, 0 or false). A field missing from the JSON
    // therefore keeps that default, and an empty object {} gives a model with nothing set.
    StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel model = new StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel();
    // Each pass first reads a FIELD_NAME token. The loop stops at the END_OBJECT that closes this
    // object, since nested objects are fully consumed inside the loop body. If the same name
    // appears twice, the later value overwrites the earlier one.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves from the field name onto its value, which is the position parseField and the nested
      // helpers expect.
      jp.nextToken();
      // The boolean result is ignored. Names that match no branch leave the parser untouched, and
      // the next line deals with them.
      parseField(model, fieldName, jp);
      // This keeps the loop aligned whatever parseField did. If parseField did not match the name
      // and the value is an object or array, skipChildren moves past all of it. If a nested helper
      // already consumed its object, the parser sits on an end token and this call does nothing.
      // For scalars it also does nothing.
      jp.skipChildren();
    }
    return model;
  }

  /**
   * Checks the name against each known key in turn. Because all keys differ, the order of the
   * checks does not change the result. It returns true once a field has been assigned. For a
   * container value, the matching branch must leave the parser on that value's closing token so
   * that parse can continue from there.
   */
  private static boolean parseField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("__type__".equals(fieldName)) {
      // The matching serialize branch writes this key as an object holding a single "name" string,
      // so a serialized model round-trips through this call.
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    if ("sender".equals(fieldName)) {
      model.sender = StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_SenderModel__JsonHelper.parse(jp);
      return true;
    }
    if ("receiver".equals(fieldName)) {
      model.receiver = StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_ReceiverModel__JsonHelper.parse(jp);
      return true;
    }
    if ("amount".equals(fieldName)) {
      model.amount = StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_AmountModel__JsonHelper.parse(jp);
      return true;
    }
    if ("coordinates".equals(fieldName)) {
      model.coordinates = StoryAttachmentTargetModels_MessageLocationFragmentModel_CoordinatesModel__JsonHelper.parse(jp);
      return true;
    }
    if ("place".equals(fieldName)) {
      model.place = StoryAttachmentTargetModels_MessageLocationFragmentModel_PlaceModel__JsonHelper.parse(jp);
      return true;
    }
    if ("moments_app_folder_photos".equals(fieldName)) {
      model.momentsAppFolderPhotos = StoryAttachmentTargetModels_MomentsAppFolderFragmentModel_MomentsAppFolderPhotosModel__JsonHelper.parse(jp);
      return true;
    }
    if ("time_range".equals(fieldName)) {
      model.timeRange = StoryAttachmentTargetModels_EventFragmentModel_TimeRangeModel__JsonHelper.parse(jp);
      return true;
    }
    if ("structured_address".equals(fieldName)) {
      // The same location helper also handles commerce_origin, commerce_destination and
      // messenger_commerce_location, so all four fields share one JSON shape.
      model.structuredAddress = CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    if ("partner_logo".equals(fieldName)) {
      model.partnerLogo = StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModel_PartnerLogoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("retail_items".equals(fieldName)) {
      model.retailItems = CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("receipt".equals(fieldName)) {
      model.receipt = CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    if ("cancelled_items".equals(fieldName)) {
      model.cancelledItems = CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("retail_carrier".equals(fieldName)) {
      model.retailCarrier = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModel__JsonHelper.parse(jp);
      return true;
    }
    if ("commerce_origin".equals(fieldName)) {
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
      model.shipmentTrackingEvents = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_ShipmentTrackingEventsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("messenger_commerce_location".equals(fieldName)) {
      model.messengerCommerceLocation = CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    if ("shipment".equals(fieldName)) {
      model.shipment = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    if ("subscribed_item".equals(fieldName)) {
      model.subscribedItem = CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModel__JsonHelper.parse(jp);
      return true;
    }
    if ("passenger_seat_assignment".equals(fieldName)) {
      // The list stays null unless the value is an array. A JSON null therefore gives a null
      // field. An object here also leaves the field null, and the caller's skipChildren then skips
      // past that object.
      List<AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel> values = null;
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        values = new ArrayList<>();
        // Each nextToken moves onto the next element's first token. This stays in step only
        // because the element helper leaves the parser on that element's last token. An empty
        // array [] gives an empty list, not null.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel value = AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModel__JsonHelper.parse(jp);
          // Elements the helper returns as null are dropped, so the stored list can be shorter
          // than the JSON array. For example, three elements where the middle one parses to null
          // store two entries.
          if (value != null) {
            values.add(value);
          }
        }
      }
      // Copying into an ImmutableList means later changes to the temporary ArrayList cannot reach
      // the model, and callers cannot change the stored list.
      model.passengerSeatAssignment = values == null ? null : ImmutableList.copyOf(values);
      return true;
    }
    if ("id".equals(fieldName)) {
      // A JSON null becomes a Java null instead of the text "null". Any other scalar is stored as
      // its text, so a number value 42 becomes the string "42". The same pattern repeats for every
      // plain string field below.
      model.id = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("flight_number".equals(fieldName)) {
      model.flightNumber = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("source_airport_code".equals(fieldName)) {
      model.sourceAirportCode = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("destination_airport_code".equals(fieldName)) {
      model.destinationAirportCode = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("arrival_time_for_display".equals(fieldName)) {
      model.arrivalTimeForDisplay = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("departure_time_for_display".equals(fieldName)) {
      model.departureTimeForDisplay = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("status".equals(fieldName)) {
      model.status = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("name".equals(fieldName)) {
      model.name = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("description".equals(fieldName)) {
      model.description = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("image_url".equals(fieldName)) {
      model.imageUrl = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("target_url".equals(fieldName)) {
      model.targetUrl = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("seller_info".equals(fieldName)) {
      model.sellerInfo = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("price_amount".equals(fieldName)) {
      model.priceAmount = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("bubble_type".equals(fieldName)) {
      // The stored enum comes from fromString applied to the raw text, and serialize writes it
      // back with toString. A round trip therefore depends on these two calls matching for each
      // constant.
      model.bubbleType = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : GraphQLMessengerCommerceBubbleType.fromString(jp.getText());
      return true;
    }
    if ("shipment_tracking_event_type".equals(fieldName)) {
      // This follows the same null check and fromString pattern as bubble_type, using the shipment
      // tracking event enum.
      model.shipmentTrackingEventType = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : GraphQLShipmentTrackingEventType.fromString(jp.getText());
      return true;
    }
    if ("tracking_event_time_for_display".equals(fieldName)) {
      model.trackingEventTimeForDisplay = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("tracking_event_description".equals(fieldName)) {
      model.trackingEventDescription = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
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
      model.serviceTypeDescription = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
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
    if ("url".equals(fieldName)) {
      model.url = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("invitation_photo_count".equals(fieldName)) {
      // A JSON null gives 0, the same as a missing key, so the two cases cannot be told apart
      // afterwards. For a non-numeric token such as a string, Jackson's getIntValue throws instead
      // of converting.
      model.invitationPhotoCount = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("is_current_location".equals(fieldName)) {
      // The && short-circuits, so a JSON null gives false without calling getBooleanValue. That
      // call would throw on a null token, and it also throws on any other non-boolean token.
      model.isCurrentLocation = jp.getCurrentToken() != JsonToken.VALUE_NULL && jp.getBooleanValue();
      return true;
    }
    if ("payment_id".equals(fieldName)) {
      model.paymentId = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    // Unmatched names return here without reading anything, so the caller's skipChildren is what
    // steps over their values.
    return false;
  }

  /**
   * The model must not be null because every branch calls its getters, and the generator must be
   * at a point where a value may be written. The output always has the form { ... }, and a model
   * with every reference null still writes invitation_photo_count and is_current_location.
   */
  public static void serialize(JsonGenerator jgen, StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel model) throws IOException {
    jgen.writeStartObject();
    // The type is written as an object containing only its name, the shape the "__type__" branch
    // of parseField reads back.
    if (model.getGraphQLObjectType() != null) {
      jgen.writeFieldName("__type__");
      jgen.writeStartObject();
      jgen.writeStringField("name", model.getGraphQLObjectType().getName());
      jgen.writeEndObject();
    }
    if (model.getSender() != null) {
      jgen.writeFieldName("sender");
      StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_SenderModel__JsonHelper.serialize(jgen, model.getSender());
    }
    if (model.getReceiver() != null) {
      jgen.writeFieldName("receiver");
      StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_ReceiverModel__JsonHelper.serialize(jgen, model.getReceiver());
    }
    if (model.getAmount() != null) {
      jgen.writeFieldName("amount");
      StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_AmountModel__JsonHelper.serialize(jgen, model.getAmount());
    }
    if (model.getCoordinates() != null) {
      jgen.writeFieldName("coordinates");
      StoryAttachmentTargetModels_MessageLocationFragmentModel_CoordinatesModel__JsonHelper.serialize(jgen, model.getCoordinates());
    }
    if (model.getPlace() != null) {
      jgen.writeFieldName("place");
      StoryAttachmentTargetModels_MessageLocationFragmentModel_PlaceModel__JsonHelper.serialize(jgen, model.getPlace());
    }
    if (model.getMomentsAppFolderPhotos() != null) {
      jgen.writeFieldName("moments_app_folder_photos");
      StoryAttachmentTargetModels_MomentsAppFolderFragmentModel_MomentsAppFolderPhotosModel__JsonHelper.serialize(jgen, model.getMomentsAppFolderPhotos());
    }
    if (model.getTimeRange() != null) {
      jgen.writeFieldName("time_range");
      StoryAttachmentTargetModels_EventFragmentModel_TimeRangeModel__JsonHelper.serialize(jgen, model.getTimeRange());
    }
    if (model.getStructuredAddress() != null) {
      jgen.writeFieldName("structured_address");
      CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.serialize(jgen, model.getStructuredAddress());
    }
    if (model.getPartnerLogo() != null) {
      jgen.writeFieldName("partner_logo");
      StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModel_PartnerLogoModel__JsonHelper.serialize(jgen, model.getPartnerLogo());
    }
    if (model.getRetailItems() != null) {
      jgen.writeFieldName("retail_items");
      CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModel__JsonHelper.serialize(jgen, model.getRetailItems());
    }
    if (model.getReceipt() != null) {
      jgen.writeFieldName("receipt");
      CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModel__JsonHelper.serialize(jgen, model.getReceipt());
    }
    if (model.getCancelledItems() != null) {
      jgen.writeFieldName("cancelled_items");
      CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModel__JsonHelper.serialize(jgen, model.getCancelledItems());
    }
    if (model.getRetailCarrier() != null) {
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
    if (model.getMessengerCommerceLocation() != null) {
      jgen.writeFieldName("messenger_commerce_location");
      CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.serialize(jgen, model.getMessengerCommerceLocation());
    }
    if (model.getShipment() != null) {
      jgen.writeFieldName("shipment");
      CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel__JsonHelper.serialize(jgen, model.getShipment());
    }
    if (model.getSubscribedItem() != null) {
      jgen.writeFieldName("subscribed_item");
      CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModel__JsonHelper.serialize(jgen, model.getSubscribedItem());
    }
    // An empty list is written as [] and a null list is left out, so after parse the two stay
    // distinct: an empty list comes back empty and a missing key comes back null.
    if (model.getPassengerSeatAssignment() != null) {
      jgen.writeFieldName("passenger_seat_assignment");
      jgen.writeStartArray();
      // Each element goes to the seat-assignment helper in list order. No null check happens here,
      // so entries come from the stored list as they are.
      for (AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel value : model.getPassengerSeatAssignment()) {
        AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModel__JsonHelper.serialize(jgen, value);
      }
      jgen.writeEndArray();
    }
    // Each string field below is written only when it is non-null. Because parse turns a JSON null
    // into a Java null, leaving the key out gives the same model after a round trip.
    if (model.getId() != null) {
      jgen.writeStringField("id", model.getId());
    }
    if (model.getFlightNumber() != null) {
      jgen.writeStringField("flight_number", model.getFlightNumber());
    }
    if (model.getSourceAirportCode() != null) {
      jgen.writeStringField("source_airport_code", model.getSourceAirportCode());
    }
    if (model.getDestinationAirportCode() != null) {
      jgen.writeStringField("destination_airport_code", model.getDestinationAirportCode());
    }
    if (model.getArrivalTimeForDisplay() != null) {
      jgen.writeStringField("arrival_time_for_display", model.getArrivalTimeForDisplay());
    }
    if (model.getDepartureTimeForDisplay() != null) {
      jgen.writeStringField("departure_time_for_display", model.getDepartureTimeForDisplay());
    }
    if (model.getStatus() != null) {
      jgen.writeStringField("status", model.getStatus());
    }
    if (model.getName() != null) {
      jgen.writeStringField("name", model.getName());
    }
    if (model.getDescription() != null) {
      jgen.writeStringField("description", model.getDescription());
    }
    if (model.getImageUrl() != null) {
      jgen.writeStringField("image_url", model.getImageUrl());
    }
    if (model.getTargetUrl() != null) {
      jgen.writeStringField("target_url", model.getTargetUrl());
    }
    if (model.getSellerInfo() != null) {
      jgen.writeStringField("seller_info", model.getSellerInfo());
    }
    if (model.getPriceAmount() != null) {
      jgen.writeStringField("price_amount", model.getPriceAmount());
    }
    if (model.getBubbleType() != null) {
      // Enums are written through toString. parse turns them back with fromString, so this text
      // has to match what fromString accepts.
      jgen.writeStringField("bubble_type", model.getBubbleType().toString());
    }
    if (model.getShipmentTrackingEventType() != null) {
      jgen.writeStringField("shipment_tracking_event_type", model.getShipmentTrackingEventType().toString());
    }
    if (model.getTrackingEventTimeForDisplay() != null) {
      jgen.writeStringField("tracking_event_time_for_display", model.getTrackingEventTimeForDisplay());
    }
    if (model.getTrackingEventDescription() != null) {
      jgen.writeStringField("tracking_event_description", model.getTrackingEventDescription());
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
    if (model.getUrl() != null) {
      jgen.writeStringField("url", model.getUrl());
    }
    // This is written unconditionally, even when it is 0. A model that read null or had no key for
    // this field writes 0 here, and parse reads that back as 0, so the value still round-trips.
    jgen.writeNumberField("invitation_photo_count", model.getInvitationPhotoCount());
    // Like the count above, this is always present. A false that came from a JSON null or a
    // missing key is written as an explicit false.
    jgen.writeBooleanField("is_current_location", model.isCurrentLocation());
    if (model.getPaymentId() != null) {
      jgen.writeStringField("payment_id", model.getPaymentId());
    }
    // This closes the object opened at the start of serialize, so a caller that writes a field
    // name and then calls serialize gets one complete JSON value.
    jgen.writeEndObject();
  }
}
