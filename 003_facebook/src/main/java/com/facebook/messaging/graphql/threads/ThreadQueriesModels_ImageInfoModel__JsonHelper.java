/*
 * Reads and writes the image-info object with the keys "uri", "height" and "width". parse walks
 * the object's keys, and parseField stores each handled value straight into the model's fields.
 * serialize writes the same keys back from the getters.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_ImageInfoModel__JsonHelper {
    /**
     * Returns null, after skipping the value, unless the parser is on START_OBJECT. Unknown keys
     * are skipped whole after parseField declines them.
     */
    public static ThreadQueriesModels$ImageInfoModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$ImageInfoModel threadQueriesModels$ImageInfoModel = new ThreadQueriesModels$ImageInfoModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            threadQueriesModels$ImageInfoModel = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(threadQueriesModels$ImageInfoModel, fieldName, jsonParser);
                jsonParser.skipChildren();
            }
        }
        return threadQueriesModels$ImageInfoModel;
    }

    private static boolean parseField(ThreadQueriesModels$ImageInfoModel threadQueriesModels$ImageInfoModel, String str, JsonParser jsonParser) throws IOException {
        if ("uri".equals(str)) {
            // getText returns the token's text, so a numeric uri such as 5 is stored as the string
            // "5".
            threadQueriesModels$ImageInfoModel.uri = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
            return true;
        } else if ("height".equals(str)) {
            // JSON null becomes 0 for both dimensions, so null and a real zero cannot be told
            // apart after parsing. A non-numeric token such as a string makes getIntValue throw.
            threadQueriesModels$ImageInfoModel.height = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jsonParser.getIntValue();
            return true;
        } else if ("width".equals(str)) {
            threadQueriesModels$ImageInfoModel.width = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : 0;
            return true;
        } else {
            return false;
        }
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$ImageInfoModel threadQueriesModels$ImageInfoModel) throws IOException {
        jsonGenerator.writeStartObject();
        if (threadQueriesModels$ImageInfoModel.getUri() != null) {
            jsonGenerator.writeStringField("uri", threadQueriesModels$ImageInfoModel.getUri());
        }
        // Height and width are written even when 0, while uri is omitted when null. Example:
        // {"uri":null,"height":null,"width":300} parses to uri null, height 0 and width 300, and
        // serializes as {"height":0,"width":300}.
        jsonGenerator.writeNumberField("height", threadQueriesModels$ImageInfoModel.getHeight());
        jsonGenerator.writeNumberField("width", threadQueriesModels$ImageInfoModel.getWidth());
        jsonGenerator.writeEndObject();
    }
}
