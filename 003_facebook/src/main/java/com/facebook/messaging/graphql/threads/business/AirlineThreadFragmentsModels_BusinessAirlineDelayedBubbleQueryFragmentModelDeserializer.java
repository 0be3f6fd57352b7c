/*
 * Maps the JSON keys of a delayed-flight bubble query result onto the reflected fields of its
 * model class, for the FbJsonDeserializer base to fill. The table is built on first use inside a
 * class lock and cached in fieldMap. The same step registers an instance of this deserializer in
 * GlobalAutoGenDeserializerCache, and the static block forces that when the class loads. getField
 * and getJsonFields read the table, and deserialize sends parsing to the generated JsonHelper
 * whenever usesJsonHelper allows, and to the base class otherwise.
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

public class AirlineThreadFragmentsModels_BusinessAirlineDelayedBubbleQueryFragmentModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first successful build; after that it is an immutable key-to-field table
     * shared by all instances.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        // Builds the table and registers the deserializer at class load, so the cache holds it
        // before any lookup by model class.
        getFieldMap();
    }

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (AirlineThreadFragmentsModels_BusinessAirlineDelayedBubbleQueryFragmentModelDeserializer.class) {
            // Once the table is built, every call returns the same map without rebuilding or
            // registering again.
            if (fieldMap != null) {
                map = fieldMap;
            } else {
                try {
                    ImmutableMap.Builder builder = new ImmutableMap.Builder();
                    // getDeclaredField throws if the model lacks a field of this exact name, so a
                    // renamed model field fails here at class load.
                    builder.put("id", FbJsonField.jsonField(AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel.class.getDeclaredField("id")));
                    builder.put("flight_number", FbJsonField.jsonField(AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel.class.getDeclaredField("flightNumber")));
                    builder.put("source_airport_code", FbJsonField.jsonField(AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel.class.getDeclaredField("sourceAirportCode")));
                    builder.put("destination_airport_code", FbJsonField.jsonField(AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel.class.getDeclaredField("destinationAirportCode")));
                    builder.put("arrival_time_for_display", FbJsonField.jsonField(AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel.class.getDeclaredField("arrivalTimeForDisplay")));
                    builder.put("departure_time_for_display", FbJsonField.jsonField(AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel.class.getDeclaredField("departureTimeForDisplay")));
                    builder.put("status", FbJsonField.jsonField(AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel.class.getDeclaredField("status")));
                    // The second argument gives the seat-assignment model class, which is the
                    // element type of the list this field holds.
                    builder.put("passenger_seat_assignment", FbJsonField.jsonField(AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel.class.getDeclaredField("passengerSeatAssignment"), AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel.class));
                    fieldMap = builder.build();
                } catch (Exception e) {
                    // Rethrows the error unchecked; fieldMap stays null, so a later call would try
                    // the build again.
                    throw Throwables.propagate(e);
                }
                // Register this deserializer for the model class once the field map is built.
                GlobalAutoGenDeserializerCache.register(AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel.class, new AirlineThreadFragmentsModels_BusinessAirlineDelayedBubbleQueryFragmentModelDeserializer());
                map = fieldMap;
            }
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) getFieldMap().get(str);
        // Keys missing from the table fall back to the base class lookup.
        return fbJsonField != null ? fbJsonField : super.getField(str);
    }

    /**
     * Returns a fresh mutable set on each call, holding this table's keys plus the base class keys
     * when the base returns a non-null set.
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

    public AirlineThreadFragmentsModels_BusinessAirlineDelayedBubbleQueryFragmentModelDeserializer() {
        init(AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        return usesJsonHelper(jsonParser) ? AirlineThreadFragmentsModels_BusinessAirlineDelayedBubbleQueryFragmentModel__JsonHelper.parse(jsonParser) : super.deserialize(jsonParser, deserializationContext);
    }
}
