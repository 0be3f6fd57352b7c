/*
 * Reads and writes OriginalDimensionsModel as a flat JSON object of two numbers, x and y, for the
 * deserializer's helper path. parse walks the object's fields and hands each one to parseField,
 * and serialize writes both keys back through the model's getters.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel_OriginalDimensionsModel__JsonHelper {
    public static ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel model = null;
        // Any token other than an object start, such as null or an array, yields null.
        // skipChildren jumps past an array or object, so the caller's parser stays aligned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
        } else {
            model = new ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel();
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(model, fieldName, jsonParser);
                // Skips any nested object or array value that parseField left unread, and the
                // return value of parseField is ignored. For example,
                // {"x":640,"y":480,"meta":{"a":1}} sets x to 640.0 and y to 480.0 and skips meta
                // whole.
                jsonParser.skipChildren();
            }
        }
        return model;
    }

    // Returns whether the field name was recognized; null values become 0.0.
    private static boolean parseField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel model, String str, JsonParser jsonParser) throws IOException {
        boolean handled = true;
        if ("x".equals(str)) {
            model.x = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : 0.0d;
        } else if ("y".equals(str)) {
            model.y = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : 0.0d;
        } else {
            handled = false;
        }
        return handled;
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel model) throws IOException {
        jsonGenerator.writeStartObject();
        // Both keys are always written, so a key that was missing from the input is still written
        // out with whatever the getter returns.
        jsonGenerator.writeNumberField("x", model.getX());
        jsonGenerator.writeNumberField("y", model.getY());
        jsonGenerator.writeEndObject();
    }
}
