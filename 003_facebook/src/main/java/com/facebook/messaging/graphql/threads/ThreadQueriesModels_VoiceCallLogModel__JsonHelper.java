/*
 * Converts a ThreadQueriesModels$VoiceCallLogModel to and from JSON with Jackson's streaming API.
 * parse walks the object, parseField stores the two known fields, and serialize always writes
 * both, so a JSON null read in comes back out as 0.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_VoiceCallLogModel__JsonHelper {
    /**
     * Returns null after skipping the value when the current token is not START_OBJECT. Otherwise
     * it ends on the object's END_OBJECT, with unknown nested values skipped by skipChildren.
     */
    public static ThreadQueriesModels$VoiceCallLogModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$VoiceCallLogModel model = new ThreadQueriesModels$VoiceCallLogModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            model = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                ThreadQueriesModels_VoiceCallLogModel__JsonHelper.parseField(model, fieldName, jsonParser);
                jsonParser.skipChildren();
            }
        }
        return model;
    }

    // Reads one field into the model; returns whether the field name was known.
    private static boolean parseField(ThreadQueriesModels$VoiceCallLogModel model, String str, JsonParser jsonParser) throws IOException {
        boolean handled = false;
        int value = 0;
        if ("duration_voice_call".equals(str)) {
            // JSON null keeps 0. getIntValue throws for a non-number or for a value outside the
            // int range.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                value = jsonParser.getIntValue();
            }
            model.durationVoiceCall = value;
            handled = true;
        } else if ("start_time_voice_call".equals(str)) {
            // getLongValue accepts numbers beyond the int range, for example 5000000000. JSON null
            // gives 0.
            model.startTimeVoiceCall = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jsonParser.getLongValue();
            handled = true;
        }
        return handled;
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$VoiceCallLogModel model) throws IOException {
        jsonGenerator.writeStartObject();
        // Both fields are written every time, including zeros.
        jsonGenerator.writeNumberField("duration_voice_call", model.getDurationVoiceCall());
        jsonGenerator.writeNumberField("start_time_voice_call", model.getStartTimeVoiceCall());
        jsonGenerator.writeEndObject();
    }
}
