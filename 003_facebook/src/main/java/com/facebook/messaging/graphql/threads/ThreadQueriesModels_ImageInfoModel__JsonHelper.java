package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Streaming parser and writer for image info: uri, height and width.
 */
public final class ThreadQueriesModels_ImageInfoModel__JsonHelper {
    public static ThreadQueriesModels$ImageInfoModel parse(JsonParser jsonParser) {
        ThreadQueriesModels$ImageInfoModel threadQueriesModels$ImageInfoModel = new ThreadQueriesModels$ImageInfoModel();
        if (jsonParser.l() != JsonToken.START_OBJECT) {
            jsonParser.e();
            threadQueriesModels$ImageInfoModel = null;
        } else {
            while (jsonParser.c() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.n();
                jsonParser.c();
                parseField(threadQueriesModels$ImageInfoModel, fieldName, jsonParser);
                jsonParser.e();
            }
        }
        return threadQueriesModels$ImageInfoModel;
    }

    private static boolean parseField(ThreadQueriesModels$ImageInfoModel threadQueriesModels$ImageInfoModel, String str, JsonParser jsonParser) {
        if ("uri".equals(str)) {
            threadQueriesModels$ImageInfoModel.uri = jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.s();
            return true;
        } else if ("height".equals(str)) {
            // A JSON null height becomes 0, so null and a real zero cannot be told apart after
            // parsing.
            threadQueriesModels$ImageInfoModel.height = jsonParser.l() == JsonToken.VALUE_NULL ? 0 : jsonParser.I();
            return true;
        } else if ("width".equals(str)) {
            threadQueriesModels$ImageInfoModel.width = jsonParser.l() != JsonToken.VALUE_NULL ? jsonParser.I() : 0;
            return true;
        } else {
            return false;
        }
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$ImageInfoModel threadQueriesModels$ImageInfoModel) {
        jsonGenerator.g();
        // Only uri is optional on output; height and width are always written, as 0 when they were
        // null or absent.
        if (threadQueriesModels$ImageInfoModel.getUri() != null) {
            jsonGenerator.a("uri", threadQueriesModels$ImageInfoModel.getUri());
        }
        jsonGenerator.a("height", threadQueriesModels$ImageInfoModel.getHeight());
        jsonGenerator.a("width", threadQueriesModels$ImageInfoModel.getWidth());
        jsonGenerator.h();
    }
}
