/*
 * Parses and writes one passenger seat assignment object with two string fields, passenger_name
 * and seat. parse follows the same key-by-key loop as the delayed-bubble helper, which calls it
 * for each element of passenger_seat_assignment.
 */
package com.facebook.messaging.graphql.threads.business;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModel__JsonHelper {
    public static AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel parse(JsonParser jsonParser) throws IOException {
        AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel model = new AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel();
        // A non-object element, such as a number or null, yields null, which the list-building
        // caller drops.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            model = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                processSingleField(model, fieldName, jsonParser);
                // Skips object or array values under unknown keys so the loop resumes at the next
                // key.
                jsonParser.skipChildren();
            }
        }
        return model;
    }

    private static boolean processSingleField(AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel model, String str, JsonParser jsonParser) throws IOException {
        String str2 = null;
        if ("passenger_name".equals(str)) {
            model.passengerName = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
            return true;
        } else if (!"seat".equals(str)) {
            return false;
        } else {
            // seat takes the JSON text of any non-null scalar and otherwise keeps the null from
            // str2, which matches the handling of passenger_name.
            if (!(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL || jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)) {
                str2 = jsonParser.getText();
            }
            model.seat = str2;
            return true;
        }
    }

    /**
     * Writes an object with only the non-null fields, so a model with both fields null becomes {}.
     */
    public static void serialize(JsonGenerator jsonGenerator, AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel model) throws IOException {
        jsonGenerator.writeStartObject();
        if (model.getPassengerName() != null) {
            jsonGenerator.writeStringField("passenger_name", model.getPassengerName());
        }
        if (model.getSeat() != null) {
            jsonGenerator.writeStringField("seat", model.getSeat());
        }
        jsonGenerator.writeEndObject();
    }
}
