/*
 * Reads and writes the delayed-flight bubble model directly with Jackson's streaming API, without
 * reflection. parse walks one JSON object key by key and hands each value to processSingleField.
 * That method sets the matching string field, or builds the seat-assignment list through the
 * seat-assignment helper. serialize writes the same keys back. String fields are left out when
 * null, while passenger_seat_assignment is always written, either as an array or as JSON null.
 */
package com.facebook.messaging.graphql.threads.business;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AirlineThreadFragmentsModels_BusinessAirlineDelayedBubbleQueryFragmentModel__JsonHelper {
    /**
     * The parser must already be on the value's first token; for anything but an object, including
     * JSON null, it skips that value and returns null.
     */
    public static AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel parse(JsonParser jsonParser) throws IOException {
        AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel model = new AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            model = null;
        } else {
            // Each pass starts on a FIELD_NAME token and ends on the last token of that field's
            // value.
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                // Moves onto the value so processSingleField sees its first token.
                jsonParser.nextToken();
                processSingleField(model, fieldName, jsonParser);
                // This does nothing after scalars, or after the list, which processSingleField
                // leaves on END_ARRAY. For an unknown key holding an object or array, it skips the
                // whole value so the loop stays in step.
                jsonParser.skipChildren();
            }
        }
        return model;
    }

    /**
     * Returns false for unknown keys; parse ignores the result and relies on skipChildren instead.
     */
    private static boolean processSingleField(AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel model, String str, JsonParser jsonParser) throws IOException {
        if ("id".equals(str)) {
            // Any non-null scalar is stored as its text, so the number 42 becomes the string "42".
            model.id = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
            return true;
        } else if ("flight_number".equals(str)) {
            model.flightNumber = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
            return true;
        } else if ("source_airport_code".equals(str)) {
            model.sourceAirportCode = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
            return true;
        } else if ("destination_airport_code".equals(str)) {
            model.destinationAirportCode = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
            return true;
        } else if ("arrival_time_for_display".equals(str)) {
            model.arrivalTimeForDisplay = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
            return true;
        } else if ("departure_time_for_display".equals(str)) {
            model.departureTimeForDisplay = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
            return true;
        } else if ("status".equals(str)) {
            model.status = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
            return true;
        } else if (!"passenger_seat_assignment".equals(str)) {
            return false;
        } else {
            List arrayList;
            // Any value other than an array, such as null or an object, leaves the list null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                // Each element parse leaves the parser on that element's last token, so nextToken
                // reaches the next element or END_ARRAY.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel seatAssignment = AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModel__JsonHelper.parse(jsonParser);
                    // Non-object elements parse to null and are dropped, so [{...}, null, {...}]
                    // yields two entries; ImmutableList.copyOf would reject the nulls.
                    if (seatAssignment != null) {
                        arrayList.add(seatAssignment);
                    }
                }
            } else {
                arrayList = null;
            }
            // An empty array gives an empty list, not null.
            model.passengerSeatAssignment = arrayList == null ? null : ImmutableList.copyOf(arrayList);
            return true;
        }
    }

    public static void serialize(JsonGenerator jsonGenerator, AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel model) throws IOException {
        jsonGenerator.writeStartObject();
        // Null string fields are omitted, so parsing the output leaves them null as before.
        if (model.getId() != null) {
            jsonGenerator.writeStringField("id", model.getId());
        }
        if (model.getFlightNumber() != null) {
            jsonGenerator.writeStringField("flight_number", model.getFlightNumber());
        }
        if (model.getSourceAirportCode() != null) {
            jsonGenerator.writeStringField("source_airport_code", model.getSourceAirportCode());
        }
        if (model.getDestinationAirportCode() != null) {
            jsonGenerator.writeStringField("destination_airport_code", model.getDestinationAirportCode());
        }
        if (model.getArrivalTimeForDisplay() != null) {
            jsonGenerator.writeStringField("arrival_time_for_display", model.getArrivalTimeForDisplay());
        }
        if (model.getDepartureTimeForDisplay() != null) {
            jsonGenerator.writeStringField("departure_time_for_display", model.getDepartureTimeForDisplay());
        }
        if (model.getStatus() != null) {
            jsonGenerator.writeStringField("status", model.getStatus());
        }
        // Always written; a null list becomes "passenger_seat_assignment": null, which parse reads
        // back as null.
        jsonGenerator.writeFieldName("passenger_seat_assignment");
        if (model.getPassengerSeatAssignment() != null) {
            jsonGenerator.writeStartArray();
            for (AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel seatAssignment : model.getPassengerSeatAssignment()) {
                // Null entries are skipped, so the written array can be shorter than the list.
                if (seatAssignment != null) {
                    AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModel__JsonHelper.serialize(jsonGenerator, seatAssignment);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        jsonGenerator.writeEndObject();
    }
}
