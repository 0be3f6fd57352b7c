/*
 * Maps the eleven JSON field names of an order receipt onto the receipt model's Java fields and
 * provides the Jackson deserializer for that model. The names run from id and bubble_type through
 * tax, subtotal, total, structured_address and partner_logo. Class initialization builds the map
 * once and registers an instance with GlobalAutoGenDeserializerCache. getField and getJsonFields
 * answer from the map and fall back to the base class. deserialize picks between the receipt
 * JsonHelper and the base class's deserialize.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> jsonFields;

    static {
        // Runs the map build when the class loads, so a bad field name fails here rather than when
        // the first receipt is parsed.
        CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelDeserializer.getJsonFieldMap();
    }

    /**
     * The method is locked on the class, so the check, the build and the registration happen at
     * most once even when callers race.
     */
    private static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFields == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                // Keys are the snake_case JSON names, while getDeclaredField takes the Java name,
                // so receipt_url maps to receiptUrl. Each name must match a field declared on the
                // receipt model class itself, because getDeclaredField does not search
                // superclasses.
                builder.put("id", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("id")));
                builder.put("bubble_type", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("bubbleType")));
                builder.put("status", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("status")));
                builder.put("receipt_id", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("receiptId")));
                builder.put("receipt_url", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("receiptUrl")));
                builder.put("order_payment_method", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("orderPaymentMethod")));
                builder.put("tax", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("tax")));
                builder.put("subtotal", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("subtotal")));
                builder.put("total", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("total")));
                builder.put("structured_address", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("structuredAddress")));
                builder.put("partner_logo", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("partnerLogo")));
                // The map is set before registration. If building the registered instance, whose
                // constructor runs init, calls back into this method, it gets the finished map
                // instead of starting a second build.
                jsonFields = builder.build();
            } catch (Exception e) {
                // Throwables.propagate wraps a checked NoSuchFieldException in a RuntimeException.
                // Thrown from the static initializer, it stops the class from loading.
                throw Throwables.propagate(e);
            }
            // Registers this deserializer for the model class
            GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelDeserializer());
        }
        return jsonFields;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelDeserializer.getJsonFieldMap().get(str);
        // Returns the field from this map, or asks the base class when the name is not one of the
        // eleven keys.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Each call returns a fresh HashSet holding the eleven keys plus the base class's static
        // set when that set is not null. Callers can change the result without touching the shared
        // immutable map.
        Set<String> set = Sets.newHashSet();
        set.addAll(getJsonFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelDeserializer() {
        init(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // When usesJsonHelper accepts the parser, the receipt JsonHelper does all the parsing and
        // the base deserialize is never called.
        if (usesJsonHelper(jsonParser)) {
            return CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
