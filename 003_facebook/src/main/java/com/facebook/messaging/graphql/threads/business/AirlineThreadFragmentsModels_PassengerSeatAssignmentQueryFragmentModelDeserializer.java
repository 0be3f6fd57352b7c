/*
 * Sets up reflection-based deserializing for the seat-assignment model in the same way as the
 * delayed-bubble deserializer. A lazily built, lock-guarded table maps two JSON keys,
 * passenger_name and seat, to model fields. The first build also registers the deserializer in
 * GlobalAutoGenDeserializerCache, and a static block forces that build at class load. The
 * delayed-bubble table names this same model class as the element type of its
 * passenger_seat_assignment list.
 */
package com.facebook.messaging.graphql.threads.business;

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

public class AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModelDeserializer extends FbJsonDeserializer {
    /**
     * Stays null if building fails; it is set once, then read by every call.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        getFieldMap();
    }

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModelDeserializer.class) {
            if (fieldMap != null) {
                map = fieldMap;
            } else {
                try {
                    ImmutableMap.Builder builder = new ImmutableMap.Builder();
                    // Keys are snake_case JSON names and values point at camelCase model fields,
                    // so passenger_name reads into passengerName.
                    builder.put("passenger_name", FbJsonField.jsonField(AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel.class.getDeclaredField("passengerName")));
                    builder.put("seat", FbJsonField.jsonField(AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel.class.getDeclaredField("seat")));
                    fieldMap = builder.build();
                } catch (Exception e) {
                    // Throwables.propagate wraps a checked NoSuchFieldException in a
                    // RuntimeException; when thrown from the static block, it makes the class fail
                    // to initialize.
                    throw Throwables.propagate(e);
                }
                // Register this deserializer for the model class once the field map is built.
                GlobalAutoGenDeserializerCache.register(AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel.class, new AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModelDeserializer());
                map = fieldMap;
            }
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) getFieldMap().get(str);
        // Unknown keys are delegated to the base class.
        return fbJsonField != null ? fbJsonField : super.getField(str);
    }

    /**
     * Returns the union of the two keys here with whatever the base reports, in a new set on each
     * call.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(getFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModelDeserializer() {
        init(AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // usesJsonHelper picks either the streaming helper or the base class's generic path.
        return usesJsonHelper(jsonParser) ? AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModel__JsonHelper.parse(jsonParser) : super.deserialize(jsonParser, deserializationContext);
    }
}
