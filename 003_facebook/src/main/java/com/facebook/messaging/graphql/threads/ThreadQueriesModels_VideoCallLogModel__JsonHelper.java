/*
 * Converts a ThreadQueriesModels$VideoCallLogModel to and from JSON with Jackson's streaming API.
 * parse walks the object, parseField stores the two known fields, and serialize writes both back,
 * so a value that arrived as JSON null comes out as 0.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_VideoCallLogModel__JsonHelper {
    /**
     * The current token must be START_OBJECT; otherwise the value is skipped and null is returned.
     * The loop ends on END_OBJECT, and skipChildren steps over unknown nested values between
     * fields.
     */
    public static ThreadQueriesModels$VideoCallLogModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$VideoCallLogModel model = new ThreadQueriesModels$VideoCallLogModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            model = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                ThreadQueriesModels_VideoCallLogModel__JsonHelper.parseField(model, fieldName, jsonParser);
                jsonParser.skipChildren();
            }
        }
        return model;
    }

    // Reads one field into the model; returns whether the field name was known.
    private static boolean parseField(ThreadQueriesModels$VideoCallLogModel model, String str, JsonParser jsonParser) throws IOException {
        boolean handled = false;
        int value = 0;
        if ("duration_video_call".equals(str)) {
            // JSON null keeps 0. getIntValue throws on a non-numeric token or on a number outside
            // the int range.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                value = jsonParser.getIntValue();
            }
            model.durationVideoCall = value;
            handled = true;
        } else if ("start_time_video_call".equals(str)) {
            // The value is read as a long, so a number such as 3000000000, which is above the int
            // maximum 2147483647, is kept. JSON null gives 0.
            model.startTimeVideoCall = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jsonParser.getLongValue();
            handled = true;
        }
        return handled;
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$VideoCallLogModel model) throws IOException {
        jsonGenerator.writeStartObject();
        // Both fields are always written, even when 0, so the output always has exactly these two
        // names.
        jsonGenerator.writeNumberField("duration_video_call", model.getDurationVideoCall());
        jsonGenerator.writeNumberField("start_time_video_call", model.getStartTimeVideoCall());
        jsonGenerator.writeEndObject();
    }
}
