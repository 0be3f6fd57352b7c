/*
 * Builds, once, a table from the shipment-details model's fifteen JSON names to its declared
 * fields, read by reflection, and registers one instance of this deserializer for that model in a
 * global cache. Initializing the class runs the static block, which builds the table and so
 * performs the registration. getField answers from the table before asking the base class.
 * deserialize lets usesJsonHelper choose between the model's JSON helper and the base-class path.
 */
package com.facebook.messaging.commerce.graphql;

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
public class CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Shared by every instance; it is set only under the class lock in getFieldMap, and stays null
   * if building failed.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Builds the table and registers as soon as the class is initialized, not on the first
    // getField call.
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    // After the first success, this check turns each call, including every getField lookup, into a
    // plain return of the finished table.
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        // As the JSON helper shows, the first six keys carry nested objects and the other nine
        // carry strings or an enum name, yet all fifteen entries are made the same way.
        builder.put("retail_carrier", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("retailCarrier")));
        builder.put("commerce_origin", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("commerceOrigin")));
        builder.put("commerce_destination", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("commerceDestination")));
        builder.put("retail_shipment_items", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("retailShipmentItems")));
        builder.put("shipment_tracking_events", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("shipmentTrackingEvents")));
        builder.put("receipt", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("receipt")));
        // This id belongs to the shipment-details model itself; the receipt's id has its own entry
        // in the receipt deserializer.
        builder.put("id", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("id")));
        builder.put("bubble_type", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("bubbleType")));
        builder.put("order_id", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("orderId")));
        builder.put("tracking_number", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("trackingNumber")));
        builder.put("carrier_tracking_url", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("carrierTrackingUrl")));
        builder.put("shipdate_for_display", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("shipdateForDisplay")));
        builder.put("estimated_delivery_time_for_display", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("estimatedDeliveryTimeForDisplay")));
        builder.put("delayed_delivery_time_for_display", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("delayedDeliveryTimeForDisplay")));
        builder.put("service_type_description", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("serviceTypeDescription")));
        // Guava's build rejects a repeated key with IllegalArgumentException, so each JSON name
        // may appear only once.
        fieldMap = builder.build();
      } catch (Exception e) {
        // A failure here exits before the registration below, so a broken table also means no
        // cache entry.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class, new CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }

  public CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelDeserializer() {
    // Each instance, including the one registered above, is bound here to the shipment-details
    // model class.
    init(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    return usesJsonHelper(jp) ? CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
