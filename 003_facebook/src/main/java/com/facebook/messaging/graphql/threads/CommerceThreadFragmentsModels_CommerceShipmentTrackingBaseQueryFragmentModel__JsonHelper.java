/*
 * Converts the shipment-tracking base model to and from JSON by walking Jackson tokens directly.
 * parse reads one object and sends each field name to parseField, which fills the model and hands
 * the nested location object to the location helper. serialize writes the same six names back. The
 * parser must already be on the object's first token, and parse leaves it on that object's
 * END_OBJECT.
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
public final class CommerceThreadFragmentsModels_CommerceShipmentTrackingBaseQueryFragmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel parse(JsonParser jp) throws IOException {
    // A JSON null or any scalar lands here, where skipChildren does nothing. For an array,
    // skipChildren moves to the matching END_ARRAY, so the caller's next token comes after the
    // whole value.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel model = new CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel();
    // Each pass starts on a FIELD_NAME and steps to its value before dispatch. If a name appears
    // twice, the later value overwrites the earlier one.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // For a known field, the parser already sits on the value's last token, so this does
      // nothing. For an unknown object or array it skips the value; without this, that value's
      // inner names would be read as this object's fields.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("id".equals(fieldName)) {
      // getText returns the text of any scalar, so a number 42 is stored as "42".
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
    if ("messenger_commerce_location".equals(fieldName)) {
      model.messengerCommerceLocation = CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  /**
   * Null fields are left out rather than written as JSON null. Enums are written through toString,
   * the form that fromString reads back.
   */
  public static void serialize(JsonGenerator jgen, CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel model) throws IOException {
    jgen.writeStartObject();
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
    if (model.getMessengerCommerceLocation() != null) {
      // The name is written here because the location helper writes only a bare object.
      jgen.writeFieldName("messenger_commerce_location");
      CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.serialize(jgen, model.getMessengerCommerceLocation());
    }
    jgen.writeEndObject();
  }
}
