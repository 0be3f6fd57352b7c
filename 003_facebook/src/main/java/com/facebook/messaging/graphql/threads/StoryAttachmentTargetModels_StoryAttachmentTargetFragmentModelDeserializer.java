/*
 * Provides the JSON deserializer for the story attachment target model, whose map holds 56 entries
 * from JSON names to the model's declared fields. Class initialization calls getFieldMap, which
 * builds that map by reflection and then registers a new instance with
 * GlobalAutoGenDeserializerCache. getField looks names up in the map before asking the superclass,
 * and deserialize either passes the parser to the model's streaming JSON helper or uses the
 * inherited path, as usesJsonHelper decides.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.messaging.graphql.threads.business.AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Map;

/**
 * Deserializer of the model it is named after: JSON names mapped to the model's fields.
 */
public class StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Null until a build succeeds; a failure leaves it null, and the next getFieldMap call starts
   * over.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Forces the map to be built, and the deserializer registered, as soon as the class is loaded;
    // a failure here surfaces as ExceptionInInitializerError and the class becomes unusable.
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    // synchronized makes this check and the build a single step, so two threads cannot both build
    // the map and register.
    if (fieldMap == null) {
      try {
        // ImmutableMap.Builder rejects duplicate keys at build(), so adding a JSON name that is
        // already present fails the whole map rather than replacing the entry.
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        // __type__ is the one JSON name here that does not follow the snake_case-to-camelCase
        // pattern of the others; it fills graphQLObjectType.
        builder.put("__type__", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("graphQLObjectType")));
        // sender, receiver, amount and payment_id share their JSON names with the transfer model's
        // members, but these entries point at fields declared on this model.
        builder.put("sender", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("sender")));
        builder.put("receiver", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("receiver")));
        builder.put("amount", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("amount")));
        builder.put("coordinates", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("coordinates")));
        builder.put("place", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("place")));
        // Each entry names a field by its exact Java spelling; getDeclaredField finds only fields
        // declared on this class itself, not inherited ones, and throws NoSuchFieldException when
        // the name is wrong.
        builder.put("moments_app_folder_photos", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("momentsAppFolderPhotos")));
        builder.put("time_range", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("timeRange")));
        builder.put("structured_address", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("structuredAddress")));
        builder.put("partner_logo", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("partnerLogo")));
        builder.put("retail_items", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("retailItems")));
        builder.put("receipt", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("receipt")));
        builder.put("cancelled_items", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("cancelledItems")));
        builder.put("retail_carrier", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("retailCarrier")));
        builder.put("commerce_origin", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("commerceOrigin")));
        builder.put("commerce_destination", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("commerceDestination")));
        builder.put("retail_shipment_items", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("retailShipmentItems")));
        builder.put("shipment_tracking_events", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("shipmentTrackingEvents")));
        builder.put("messenger_commerce_location", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("messengerCommerceLocation")));
        builder.put("shipment", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("shipment")));
        builder.put("subscribed_item", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("subscribedItem")));
        // The only entry that also hands jsonField a class, here the seat-assignment model; every
        // other entry passes just the field.
        builder.put("passenger_seat_assignment", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("passengerSeatAssignment"), AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel.class));
        builder.put("id", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("id")));
        builder.put("flight_number", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("flightNumber")));
        builder.put("source_airport_code", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("sourceAirportCode")));
        builder.put("destination_airport_code", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("destinationAirportCode")));
        builder.put("arrival_time_for_display", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("arrivalTimeForDisplay")));
        builder.put("departure_time_for_display", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("departureTimeForDisplay")));
        builder.put("status", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("status")));
        builder.put("name", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("name")));
        builder.put("description", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("description")));
        builder.put("image_url", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("imageUrl")));
        builder.put("target_url", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("targetUrl")));
        builder.put("seller_info", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("sellerInfo")));
        builder.put("price_amount", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("priceAmount")));
        builder.put("bubble_type", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("bubbleType")));
        builder.put("shipment_tracking_event_type", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("shipmentTrackingEventType")));
        builder.put("tracking_event_time_for_display", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("trackingEventTimeForDisplay")));
        builder.put("tracking_event_description", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("trackingEventDescription")));
        builder.put("order_id", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("orderId")));
        builder.put("tracking_number", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("trackingNumber")));
        builder.put("carrier_tracking_url", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("carrierTrackingUrl")));
        // The JSON name runs "shipdate" together and the field follows it as shipdateForDisplay;
        // the string must match the field's spelling exactly.
        builder.put("shipdate_for_display", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("shipdateForDisplay")));
        builder.put("estimated_delivery_time_for_display", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("estimatedDeliveryTimeForDisplay")));
        builder.put("delayed_delivery_time_for_display", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("delayedDeliveryTimeForDisplay")));
        builder.put("service_type_description", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("serviceTypeDescription")));
        builder.put("receipt_id", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("receiptId")));
        builder.put("receipt_url", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("receiptUrl")));
        builder.put("order_payment_method", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("orderPaymentMethod")));
        builder.put("tax", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("tax")));
        builder.put("subtotal", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("subtotal")));
        builder.put("total", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("total")));
        builder.put("url", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("url")));
        builder.put("invitation_photo_count", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("invitationPhotoCount")));
        builder.put("is_current_location", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("isCurrentLocation")));
        builder.put("payment_id", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("paymentId")));
        // Assigned only when every lookup above succeeded, so callers never see a partial map.
        fieldMap = builder.build();
      } catch (Exception e) {
        // Throwables.propagate rethrows unchecked exceptions as they are and wraps checked ones,
        // such as NoSuchFieldException, in a RuntimeException; either way the registration below
        // is skipped.
        throw Throwables.propagate(e);
      }
      // Runs after fieldMap is set, so if registering calls back into getFieldMap on this thread,
      // the reentrant lock lets it through and it finds the map already built instead of
      // registering a second instance.
      GlobalAutoGenDeserializerCache.register(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class, new StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // An unmapped name, for example one misspelled in the JSON, is passed to the superclass, whose
    // answer is returned as is.
    return field == null ? super.getField(fieldName) : field;
  }

  public StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelDeserializer() {
    // The constructor does not touch fieldMap, so creating the instance inside getFieldMap does
    // not recurse into the build.
    init(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // When usesJsonHelper says so, the model's streaming helper reads the value; otherwise the
    // inherited deserialize runs with the same parser and context.
    return usesJsonHelper(jp) ? StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
