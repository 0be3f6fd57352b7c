/*
 * Turns JSON into an order receipt model by mapping each snake_case JSON name to a declared field
 * of the model, found by reflection. The map is built once, under the class lock. The static
 * initializer forces that build, so loading this class also registers an instance in the global
 * deserializer cache. getField looks names up in the map and falls back to the superclass.
 * deserialize picks the model's JSON helper parser when usesJsonHelper says so, and the generic
 * path otherwise.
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
public class CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Null until the first successful getFieldMap. It is never rebuilt after that.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Runs the build at class load, so the registration below happens as soon as the class is
    // touched.
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    // The check sits inside a synchronized method, so concurrent first calls build and register
    // only once.
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        // getDeclaredField throws if the model field is renamed or removed. The JSON key and the
        // field name must be kept in step by hand.
        builder.put("cancellation_url", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("cancellationUrl")));
        builder.put("shipping_method", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("shippingMethod")));
        builder.put("shipping_cost", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("shippingCost")));
        builder.put("order_time_for_display", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("orderTimeForDisplay")));
        builder.put("recipient_name", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("recipientName")));
        builder.put("account_holder_name", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("accountHolderName")));
        builder.put("structured_address", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("structuredAddress")));
        builder.put("partner_logo", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("partnerLogo")));
        builder.put("retail_items", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("retailItems")));
        // The JSON key receipient and the field share this spelling, so changing one without the
        // other breaks the lookup.
        builder.put("receipient", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("receipient")));
        builder.put("id", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("id")));
        builder.put("bubble_type", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("bubbleType")));
        builder.put("status", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("status")));
        builder.put("receipt_id", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("receiptId")));
        builder.put("receipt_url", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("receiptUrl")));
        builder.put("order_payment_method", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("orderPaymentMethod")));
        builder.put("tax", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("tax")));
        builder.put("subtotal", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("subtotal")));
        builder.put("total", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class.getDeclaredField("total")));
        // Assigned only after every put succeeds. On failure fieldMap stays null.
        fieldMap = builder.build();
      } catch (Exception e) {
        // Rethrows unchecked. When reached from the static block, class initialization fails and
        // the class cannot be used.
        throw Throwables.propagate(e);
      }
      // Registration follows a successful build and sits inside the null check, so it runs once.
      // The new instance's constructor calls init for the model class.
      GlobalAutoGenDeserializerCache.register(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class, new CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // A null from the map means an unknown name, which is left to the superclass rather than
    // dropped here.
    return field == null ? super.getField(fieldName) : field;
  }

  public CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelDeserializer() {
    init(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // The helper parses directly when the parser allows it. Otherwise the field map drives the
    // generic deserialization.
    return usesJsonHelper(jp) ? CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
