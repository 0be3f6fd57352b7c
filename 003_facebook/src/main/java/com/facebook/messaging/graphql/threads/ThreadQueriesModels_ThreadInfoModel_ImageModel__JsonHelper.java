/*
 * Reads and writes the thread image model, whose single field is the uri string. parse walks one
 * object, passing each value to parseField and skipping unread nested content; serialize writes
 * uri only when it is set.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_ThreadInfoModel_ImageModel__JsonHelper {
    /**
     * Returns null unless the parser is currently on START_OBJECT.
     */
    public static ThreadQueriesModels$ThreadInfoModel$ImageModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$ThreadInfoModel$ImageModel threadQueriesModels$ThreadInfoModel$ImageModel = new ThreadQueriesModels$ThreadInfoModel$ImageModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            threadQueriesModels$ThreadInfoModel$ImageModel = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(threadQueriesModels$ThreadInfoModel$ImageModel, fieldName, jsonParser);
                // Skips nested content of unknown keys, and also the inside of an object or array
                // given as the uri value.
                jsonParser.skipChildren();
            }
        }
        return threadQueriesModels$ThreadInfoModel$ImageModel;
    }

    private static boolean parseField(ThreadQueriesModels$ThreadInfoModel$ImageModel threadQueriesModels$ThreadInfoModel$ImageModel, String str, JsonParser jsonParser) throws IOException {
        String s;
        if ("uri".equals(str)) {
            // A JSON null gives a null uri; any other token is stored as its text, so the number
            // 42 becomes "42".
            s = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL || jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) ? null : jsonParser.getText();
            threadQueriesModels$ThreadInfoModel$ImageModel.uri = s;
            return true;
        }
        return false;
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$ThreadInfoModel$ImageModel threadQueriesModels$ThreadInfoModel$ImageModel) throws IOException {
        jsonGenerator.writeStartObject();
        // A null uri is left out, producing {}, which parses back to a null uri, so the round trip
        // keeps the value.
        if (threadQueriesModels$ThreadInfoModel$ImageModel.getUri() != null) {
            jsonGenerator.writeStringField("uri", threadQueriesModels$ThreadInfoModel$ImageModel.getUri());
        }
        jsonGenerator.writeEndObject();
    }
}
