/*
 * Converts between JSON and the sticker model by hand. parse walks one JSON object token by token
 * and fills the id through parseField, and serialize writes the object back. parse needs the
 * parser on the object's opening token and leaves it on the closing one.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_MessageInfoModel_StickerModel__JsonHelper {
    public static ThreadQueriesModels$MessageInfoModel$StickerModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$MessageInfoModel$StickerModel threadQueriesModels$MessageInfoModel$StickerModel = new ThreadQueriesModels$MessageInfoModel$StickerModel();
        // Any value other than an object, JSON null included, yields null. skipChildren passes
        // over a whole array and does nothing for a scalar.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            threadQueriesModels$MessageInfoModel$StickerModel = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(threadQueriesModels$MessageInfoModel$StickerModel, fieldName, jsonParser);
                // Moves past an object or array value that parseField ignored, so its inner keys
                // are not read as keys of this object.
                jsonParser.skipChildren();
            }
        }
        return threadQueriesModels$MessageInfoModel$StickerModel;
    }

    private static boolean parseField(ThreadQueriesModels$MessageInfoModel$StickerModel threadQueriesModels$MessageInfoModel$StickerModel, String str, JsonParser jsonParser) throws IOException {
        if ("id".equals(str)) {
            // A JSON number is kept as its text, so 42 becomes "42". A repeated id key overwrites
            // the earlier value.
            threadQueriesModels$MessageInfoModel$StickerModel.id = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
        } else {
            return false;
        }
        return true;
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$MessageInfoModel$StickerModel threadQueriesModels$MessageInfoModel$StickerModel) throws IOException {
        jsonGenerator.writeStartObject();
        // A null id is left out, giving {} rather than an explicit null, so parse never assigns id
        // on the way back.
        if (threadQueriesModels$MessageInfoModel$StickerModel.getId() != null) {
            jsonGenerator.writeStringField("id", threadQueriesModels$MessageInfoModel$StickerModel.getId());
        }
        jsonGenerator.writeEndObject();
    }
}
