/*
 * Reads and writes a commerce location model as JSON: street lines, city, state, postal code,
 * country, timezone, latitude and longitude. parse walks one JSON object field by field and hands
 * each value to processSingleField, which sets the matching model field directly. serialize writes
 * the same names back through the model's getters. The parser must be on the object's START_OBJECT
 * token when parse is called, or the result is null. A round trip is not exact: null street
 * entries are dropped, and null coordinates come back as 0.0.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper {
    public static CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel parse(JsonParser jp) throws IOException {
        CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel model = new CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel();
        // Any other starting token, such as VALUE_NULL or an array, is skipped whole so the parser
        // ends past it. The method then returns null instead of a half-filled model.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            model = null;
        } else {
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jp.getCurrentName();
                // Moves from the FIELD_NAME token onto the value token, which is where
                // processSingleField expects the parser to be.
                jp.nextToken();
                CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.processSingleField(model, fieldName, jp);
                // The boolean from processSingleField is ignored. For an unknown field whose value
                // is an object or array, skipChildren jumps to its closing token, so the next
                // nextToken lands on the following field name. For scalars, and for arrays already
                // read up to END_ARRAY, it does nothing.
                jp.skipChildren();
            }
        }
        return model;
    }

    private static boolean processSingleField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel model, String str, JsonParser jsonParser) throws IOException {
        List arrayList;
        double d = 0.0d;
        boolean handled = true;
        ImmutableList immutableList = null;
        String defaultValue = null;
        // Only a JSON array fills streets; null or a scalar leaves streets null. Null elements are
        // dropped, so ["1 Main St", null, "Unit 2"] gives two entries. Non-string elements are
        // kept as their text, so 12 becomes "12".
        if ("streets".equals(str)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    String s;
                    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                        s = defaultValue;
                    } else {
                        s = jsonParser.getText();
                    }
                    if (s != null) {
                        arrayList.add(s);
                    }
                }
            } else {
                arrayList = null;
            }
            model.streets = arrayList != null ? ImmutableList.copyOf(arrayList) : immutableList;
        } else if ("city".equals(str)) {
            model.city = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? defaultValue : jsonParser.getText();
        } else if ("state".equals(str)) {
            model.state = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? defaultValue : jsonParser.getText();
        } else if ("postal_code".equals(str)) {
            model.postalCode = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? defaultValue : jsonParser.getText();
        } else if ("country".equals(str)) {
            model.country = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? defaultValue : jsonParser.getText();
        } else if ("timezone".equals(str)) {
            model.timezone = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? defaultValue : jsonParser.getText();
        } else if ("latitude".equals(str)) {
            // A JSON null maps to 0.0, so once parsed a null coordinate cannot be told apart from
            // a real zero. Longitude below follows the same rule.
            model.latitude = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? 0.0d : jsonParser.getDoubleValue();
        } else if ("longitude".equals(str)) {
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                d = jsonParser.getDoubleValue();
            }
            model.longitude = d;
        } else {
            handled = false;
        }
        return handled;
    }

    public static void serialize(JsonGenerator jsonGenerator, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel model) throws IOException {
        jsonGenerator.writeStartObject();
        // The streets key is always written, as an array or as JSON null. The text fields below
        // are left out entirely when they are null.
        jsonGenerator.writeFieldName("streets");
        if (model.getStreets() != null) {
            jsonGenerator.writeStartArray();
            for (String str : model.getStreets()) {
                if (str != null) {
                    jsonGenerator.writeString(str);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        if (model.getCity() != null) {
            jsonGenerator.writeStringField("city", model.getCity());
        }
        if (model.getState() != null) {
            jsonGenerator.writeStringField("state", model.getState());
        }
        if (model.getPostalCode() != null) {
            jsonGenerator.writeStringField("postal_code", model.getPostalCode());
        }
        if (model.getCountry() != null) {
            jsonGenerator.writeStringField("country", model.getCountry());
        }
        if (model.getTimezone() != null) {
            jsonGenerator.writeStringField("timezone", model.getTimezone());
        }
        // Coordinates are always written as numbers, so values parsed from JSON nulls go out as
        // 0.0.
        jsonGenerator.writeNumberField("latitude", model.getLatitude());
        jsonGenerator.writeNumberField("longitude", model.getLongitude());
        jsonGenerator.writeEndObject();
    }
}
