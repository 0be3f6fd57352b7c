/*
 * Deserializer for the order receipt bubble model. A static field map ties each snake_case JSON
 * key to the Java field it fills, and deserialize either uses the model's JSON helper or defers to
 * the base FbJsonDeserializer. Loading the class builds the map once and registers a fresh
 * instance for the model class. The map covers the receipt base fields plus retail_items.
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
public class CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Shared by all instances: it is written once under the class lock and only read afterwards.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    // Only the first call builds the map; later calls, including those from getField, return the
    // cached one. Because registration sits inside this branch, it cannot happen a second time.
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        builder.put("structured_address", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class.getDeclaredField("structuredAddress")));
        builder.put("partner_logo", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class.getDeclaredField("partnerLogo")));
        // retail_items is the key this model has beyond the base receipt fields, and it points at
        // the nested items submodel.
        builder.put("retail_items", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class.getDeclaredField("retailItems")));
        builder.put("id", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class.getDeclaredField("id")));
        builder.put("bubble_type", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class.getDeclaredField("bubbleType")));
        builder.put("status", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class.getDeclaredField("status")));
        builder.put("receipt_id", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class.getDeclaredField("receiptId")));
        builder.put("receipt_url", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class.getDeclaredField("receiptUrl")));
        // Each key must name a field declared on this exact class, because getDeclaredField does
        // not search superclasses. A renamed or inherited field therefore fails here, during class
        // initialization.
        builder.put("order_payment_method", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class.getDeclaredField("orderPaymentMethod")));
        builder.put("tax", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class.getDeclaredField("tax")));
        builder.put("subtotal", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class.getDeclaredField("subtotal")));
        builder.put("total", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class.getDeclaredField("total")));
        fieldMap = builder.build();
      } catch (Exception e) {
        // A checked NoSuchFieldException is rethrown unchecked; from the static block it arrives
        // as ExceptionInInitializerError, and nothing is registered.
        throw Throwables.propagate(e);
      }
      // Comes after fieldMap is assigned, so the registered instance never sees a half-built map.
      GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // For example, "receipt_url" returns the entry for receiptUrl, while a key outside the map
    // goes to the base class lookup.
    return field == null ? super.getField(fieldName) : field;
  }

  public CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModelDeserializer() {
    // The constructor never calls getFieldMap, so creating an instance inside getFieldMap does not
    // recurse.
    init(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // usesJsonHelper decides, for each parser, between the helper's token walk and the base class
    // path.
    return usesJsonHelper(jp) ? CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
