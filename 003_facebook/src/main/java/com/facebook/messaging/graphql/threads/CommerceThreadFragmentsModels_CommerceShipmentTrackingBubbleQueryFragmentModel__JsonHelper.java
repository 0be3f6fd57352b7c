/*
 * Converts the shipment-tracking bubble model to and from JSON token by token. parse reads one
 * object and routes each field through parseField. Two nested objects go to other helpers: the
 * location helper and the shipment bubble helper. serialize writes the same seven names in the
 * same order, skipping nulls. parse expects the parser on the object's first token and leaves it
 * on that object's END_OBJECT.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.graphql.enums.GraphQLShipmentTrackingEventType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class CommerceThreadFragmentsModels_CommerceShipmentTrackingBubbleQueryFragmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel parse(JsonParser jp) throws IOException {
    // For null and scalar values skipChildren does nothing. For an array it moves to the array's
    // end, so a wrongly typed value is consumed whole and read as null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel model = new CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel();
    // Each pass begins on a FIELD_NAME and moves to its value before dispatch. If a name appears
    // twice, the later value wins.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Nested helpers stop on their own END_OBJECT, so this does nothing after them. For an
      // unknown field holding an object or array it skips the value; without this, inner names
      // would be taken as fields of this model.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("messenger_commerce_location".equals(fieldName)) {
      model.messengerCommerceLocation = CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    if ("shipment".equals(fieldName)) {
      // When "shipment" holds a null or a scalar, the nested helper returns null and the field is
      // cleared.
      model.shipment = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    if ("id".equals(fieldName)) {
      // A number here is stored as its text through getText, so 7 becomes "7".
      model.id = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("bubble_type".equals(fieldName)) {
      model.bubbleType = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : GraphQLMessengerCommerceBubbleType.fromString(jp.getText());
      return true;
    }
    if ("shipment_tracking_event_type".equals(fieldName)) {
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
    return false;
  }

  /**
   * Null fields are omitted rather than written as JSON null. Enum fields are written through
   * toString, which fromString reads back when parsing.
   */
  public static void serialize(JsonGenerator jgen, CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getMessengerCommerceLocation() != null) {
      jgen.writeFieldName("messenger_commerce_location");
      CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.serialize(jgen, model.getMessengerCommerceLocation());
    }
    if (model.getShipment() != null) {
      // The field name is written first because the shipment helper writes only a bare object.
      jgen.writeFieldName("shipment");
      CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel__JsonHelper.serialize(jgen, model.getShipment());
    }
    if (model.getId() != null) {
      jgen.writeStringField("id", model.getId());
    }
    if (model.getBubbleType() != null) {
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
    jgen.writeEndObject();
  }
}
