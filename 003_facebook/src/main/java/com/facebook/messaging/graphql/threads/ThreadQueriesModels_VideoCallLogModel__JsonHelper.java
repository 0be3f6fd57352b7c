package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * JSON reader and writer for the video call log model.
 */
public final class ThreadQueriesModels_VideoCallLogModel__JsonHelper {
    public static ThreadQueriesModels$VideoCallLogModel parse(JsonParser jsonParser) {
        ThreadQueriesModels$VideoCallLogModel model = new ThreadQueriesModels$VideoCallLogModel();
        // A non-object value is skipped and gives null.
        if (jsonParser.l() != JsonToken.START_OBJECT) {
            jsonParser.e();
            model = null;
        } else {
            while (jsonParser.c() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.n();
                jsonParser.c();
                ThreadQueriesModels_VideoCallLogModel__JsonHelper.parseField(model, fieldName, jsonParser);
                jsonParser.e();
            }
        }
        return model;
    }

    // Reads one field into the model; returns whether the field name was known.
    private static boolean parseField(ThreadQueriesModels$VideoCallLogModel model, String str, JsonParser jsonParser) {
        boolean handled = false;
        int value = 0;
        if ("duration_video_call".equals(str)) {
            if (jsonParser.l() != JsonToken.VALUE_NULL) {
                value = jsonParser.I();
            }
            model.durationVideoCall = value;
            handled = true;
        } else if ("start_time_video_call".equals(str)) {
            // The start time is read as a long, unlike the int duration. A JSON null stores 0.
            model.startTimeVideoCall = jsonParser.l() == JsonToken.VALUE_NULL ? 0 : jsonParser.J();
            handled = true;
        }
        return handled;
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$VideoCallLogModel model) {
        jsonGenerator.g();
        // Both fields are always written, with 0 standing for a value that was null when read.
        jsonGenerator.a("duration_video_call", model.getDurationVideoCall());
        jsonGenerator.a("start_time_video_call", model.getStartTimeVideoCall());
        jsonGenerator.h();
    }
}
