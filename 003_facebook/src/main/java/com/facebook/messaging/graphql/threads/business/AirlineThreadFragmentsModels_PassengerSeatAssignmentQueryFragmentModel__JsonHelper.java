package com.facebook.messaging.graphql.threads.business;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModel__JsonHelper {
    /**
     * A non-object token is skipped and yields null, which the list parser then drops.
     */
    public static AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel parseFromJson(JsonParser jsonParser) {
        AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel model = new AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel();
        if (jsonParser.l() != JsonToken.START_OBJECT) {
            jsonParser.e();
            model = null;
        } else {
            while (jsonParser.c() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.n();
                jsonParser.c();
                processSingleField(model, fieldName, jsonParser);
                // Skips whatever of the value is left so the loop resumes at the next name.
                jsonParser.e();
            }
        }
        return model;
    }

    private static boolean processSingleField(AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel model, String str, JsonParser jsonParser) {
        String str2 = null;
        if ("passenger_name".equals(str)) {
            model.passengerName = jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.s();
            return true;
        } else if (!"seat".equals(str)) {
            return false;
        } else {
            // Null stays null; any other value is read as text.
            if (!(jsonParser.l() == JsonToken.VALUE_NULL || jsonParser.l() == JsonToken.VALUE_NULL)) {
                str2 = jsonParser.s();
            }
            model.seat = str2;
            return true;
        }
    }

    /**
     * Absent fields are left out, not written as null.
     */
    public static void serializeToJson(JsonGenerator jsonGenerator, AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel model) {
        jsonGenerator.g();
        if (model.a() != null) {
            jsonGenerator.a("passenger_name", model.a());
        }
        if (model.b() != null) {
            jsonGenerator.a("seat", model.b());
        }
        jsonGenerator.h();
    }
}
