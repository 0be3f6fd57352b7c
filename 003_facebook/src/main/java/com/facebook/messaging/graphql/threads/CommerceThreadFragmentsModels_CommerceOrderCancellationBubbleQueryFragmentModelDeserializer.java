/*
 * Maps the JSON names of an order cancellation bubble (id, bubble_type, receipt, cancelled_items)
 * to the model's Java fields and provides a Jackson deserializer for that model. The map is built
 * once, under a class lock, when the class initializes. Building it also registers an instance of
 * this deserializer in GlobalAutoGenDeserializerCache. At parse time, deserialize either hands the
 * parser to the model's JsonHelper or falls back to the base class.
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

public class CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> jsonFields;

    static {
        // Builds the map, and so runs the registration, as soon as the class loads rather than on
        // the first lookup.
        CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModelDeserializer.getJsonFieldMap();
    }

    private static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFields == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                // getDeclaredField throws if the model has no field with exactly that name, here
                // bubbleType for bubble_type. Throwables.propagate rethrows the exception
                // unchecked, so renaming a model field breaks this class when it loads.
                builder.put("id", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel.class.getDeclaredField("id")));
                builder.put("bubble_type", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel.class.getDeclaredField("bubbleType")));
                builder.put("receipt", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel.class.getDeclaredField("receipt")));
                builder.put("cancelled_items", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel.class.getDeclaredField("cancelledItems")));
                // The map is assigned before the register call below. Because synchronized is
                // reentrant, any call back into this method while the registered instance is being
                // built finds the map already set and returns at once.
                jsonFields = builder.build();
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            // Registers this deserializer for the model class
            GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModelDeserializer());
        }
        return jsonFields;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModelDeserializer.getJsonFieldMap().get(str);
        // Names not in this four-entry map are resolved by the base class's getField.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        // Each call builds a new mutable set: this model's keys plus the base class's static set,
        // which is skipped when it is null.
        set.addAll(getJsonFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModelDeserializer() {
        init(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        if (usesJsonHelper(jsonParser)) {
            return CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
