/*
 * Turns JSON into a short order receipt model by mapping five JSON names to the model's declared
 * fields, found by reflection. It follows the same once-only, synchronized build as the full
 * receipt deserializer, and registers itself in the global cache on class load. A missing model
 * field makes the build throw unchecked, and class loading then fails.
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
public class CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fieldMap;

  static {
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        builder.put("id", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel.class.getDeclaredField("id")));
        // is_order_cancelled maps to the boolean isOrderCancelled, so the name forms differ and
        // must be kept in step by hand.
        builder.put("is_order_cancelled", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel.class.getDeclaredField("isOrderCancelled")));
        builder.put("order_time_for_display", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel.class.getDeclaredField("orderTimeForDisplay")));
        builder.put("retail_items", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel.class.getDeclaredField("retailItems")));
        builder.put("status", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel.class.getDeclaredField("status")));
        // Assigned only after all five puts succeed, so a failed build leaves the map null.
        fieldMap = builder.build();
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // Registered once, inside the null check, after a successful build.
      GlobalAutoGenDeserializerCache.register(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel.class, new CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // Names absent from the map are passed to the superclass instead of failing here.
    return field == null ? super.getField(fieldName) : field;
  }

  public CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModelDeserializer() {
    init(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // Uses the helper parser when usesJsonHelper allows it, and the map-driven superclass path
    // otherwise.
    return usesJsonHelper(jp) ? CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
