/*
 * Reads and writes the original-dimensions object, whose keys "x" and "y" hold doubles. parse
 * walks the object and stores each handled value through parseField; serialize always writes both
 * keys.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModel__JsonHelper {
    /**
     * Returns null, after skipping the value, unless the current token is START_OBJECT. Keys other
     * than x and y are skipped.
     */
    public static ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel threadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel = new ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            threadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(threadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel, fieldName, jsonParser);
                // A nested object or array under an unknown key is skipped whole here, so its
                // contents are not mistaken for further keys of this object.
                jsonParser.skipChildren();
            }
        }
        return threadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel;
    }

    private static boolean parseField(ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel threadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel, String str, JsonParser jsonParser) throws IOException {
        if ("x".equals(str)) {
            // getDoubleValue also accepts integer tokens, so {"x":480} stores 480.0; JSON null
            // stores 0.0.
            threadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.x = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : 0.0d;
            return true;
        } else if ("y".equals(str)) {
            threadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.y = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : 0.0d;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both values are written even when 0.0, so a parsed null comes back out as 0.0. Example:
     * {"x":480,"y":null} parses to x 480.0 and y 0.0, and serializes as {"x":480.0,"y":0.0}.
     */
    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel threadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeNumberField("x", threadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.getX());
        jsonGenerator.writeNumberField("y", threadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.getY());
        jsonGenerator.writeEndObject();
    }
}
