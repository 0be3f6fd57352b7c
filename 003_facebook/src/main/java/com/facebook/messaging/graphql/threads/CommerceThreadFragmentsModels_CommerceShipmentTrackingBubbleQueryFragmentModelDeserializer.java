/*
 * Deserializes the shipment-tracking bubble model for the FbJsonDeserializer framework. A static
 * map, built once, ties each of seven JSON names to a declared field of the model. getField
 * consults that map first and falls back to the superclass. Building the map also registers an
 * instance with GlobalAutoGenDeserializerCache, and the static block makes both happen when the
 * class loads. deserialize chooses between the token-stream helper and the superclass path.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Map;

/**
 * Deserializer of the model it is named after: JSON names mapped to the model's fields.
 */
public class CommerceThreadFragmentsModels_CommerceShipmentTrackingBubbleQueryFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Stays null until the map is built. It is only read and written inside the synchronized
   * getFieldMap.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    // The check runs under the class lock, so concurrent first calls build and register only once.
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        builder.put("messenger_commerce_location", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel.class.getDeclaredField("messengerCommerceLocation")));
        builder.put("shipment", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel.class.getDeclaredField("shipment")));
        builder.put("id", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel.class.getDeclaredField("id")));
        builder.put("bubble_type", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel.class.getDeclaredField("bubbleType")));
        builder.put("shipment_tracking_event_type", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel.class.getDeclaredField("shipmentTrackingEventType")));
        builder.put("tracking_event_time_for_display", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel.class.getDeclaredField("trackingEventTimeForDisplay")));
        builder.put("tracking_event_description", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel.class.getDeclaredField("trackingEventDescription")));
        fieldMap = builder.build();
      } catch (Exception e) {
        // getDeclaredField throws when the model has no field of that name, and ImmutableMap's
        // build throws on a repeated key. Either exception is rethrown unchecked and fieldMap
        // stays null.
        throw Throwables.propagate(e);
      }
      // Registration runs only after the map is built. The constructor calls init rather than
      // getFieldMap, so creating this instance does not recurse.
      GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceShipmentTrackingBubbleQueryFragmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // A name missing from the map, such as a misspelled one, goes to the superclass lookup.
    return field == null ? super.getField(fieldName) : field;
  }

  public CommerceThreadFragmentsModels_CommerceShipmentTrackingBubbleQueryFragmentModelDeserializer() {
    init(CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // When usesJsonHelper accepts this parser, the token-stream helper does the parsing. Otherwise
    // FbJsonDeserializer's own deserialize runs.
    return usesJsonHelper(jp) ? CommerceThreadFragmentsModels_CommerceShipmentTrackingBubbleQueryFragmentModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
