/*
 * Maps the JSON names of the shipment bubble model to its declared fields for FbJsonDeserializer
 * and chooses how each value is parsed. The static initializer builds the map once through
 * getFieldMap, which also registers an instance in GlobalAutoGenDeserializerCache. getField
 * answers lookups from that map. deserialize picks between the model's streaming JSON helper and
 * the inherited path.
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
public class CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Shared by every instance. It is null until the first successful build, and afterwards an
   * immutable map of fourteen entries.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Forces the map build and registration when the class is initialized, instead of on the first
    // lookup.
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    // Together with the synchronized modifier, this check means the map is built and registered at
    // most once. A build that threw leaves the map null, so a later call tries again.
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        // getDeclaredField throws NoSuchFieldException when the model has no field of that exact
        // name, and that aborts the whole map.
        builder.put("bubble_type", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("bubbleType")));
        builder.put("carrier_tracking_url", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("carrierTrackingUrl")));
        builder.put("commerce_destination", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("commerceDestination")));
        builder.put("commerce_origin", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("commerceOrigin")));
        builder.put("delayed_delivery_time_for_display", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("delayedDeliveryTimeForDisplay")));
        builder.put("estimated_delivery_time_for_display", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("estimatedDeliveryTimeForDisplay")));
        builder.put("id", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("id")));
        builder.put("order_id", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("orderId")));
        builder.put("retail_carrier", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("retailCarrier")));
        builder.put("retail_shipment_items", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("retailShipmentItems")));
        builder.put("service_type_description", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("serviceTypeDescription")));
        builder.put("shipdate_for_display", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("shipdateForDisplay")));
        builder.put("shipment_tracking_events", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("shipmentTrackingEvents")));
        builder.put("tracking_number", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("trackingNumber")));
        // Guava's build rejects a repeated key with IllegalArgumentException, which the catch
        // below also rethrows.
        fieldMap = builder.build();
      } catch (Exception e) {
        // Rethrows unchecked, with fieldMap still null and nothing registered. Inside the static
        // initializer this surfaces as ExceptionInInitializerError.
        throw Throwables.propagate(e);
      }
      // Placed after the try so a failed build registers nothing. The new instance's constructor
      // does not call getFieldMap, so this does not recurse.
      GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    // Matches names exactly: "order_id" gives the orderId field. Names not in the map, including
    // ones that differ only in case, fall through to the superclass.
    FbJsonField field = getFieldMap().get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }

  public CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelDeserializer() {
    // init receives the model class. No field lookup happens here.
    init(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // When usesJsonHelper accepts the parser, the streaming helper reads the value directly.
    // Otherwise FbJsonDeserializer.deserialize handles it.
    return usesJsonHelper(jp) ? CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
