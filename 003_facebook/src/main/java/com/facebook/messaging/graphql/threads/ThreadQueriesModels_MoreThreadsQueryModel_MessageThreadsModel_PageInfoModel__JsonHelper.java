/*
 * Reads and writes PageInfoModel with the streaming Jackson API, as the alternative to the
 * reflective base-class path. parse expects the parser on the object's START_OBJECT. It walks each
 * field through parseField and returns the filled model, or null for any other token. serialize
 * writes the single has_next_page field.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel_PageInfoModel__JsonHelper {
    public static ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel modelInstance = new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // For a non-object value, skipChildren skips a whole array and does nothing on a
            // scalar or null; the method then returns null.
            jsonParser.skipChildren();
            modelInstance = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(modelInstance, fieldName, jsonParser);
                // Skips the nested structures of unknown fields; after a known field the parser
                // sits on a scalar or end token, where this call does nothing.
                jsonParser.skipChildren();
            }
        }
        return modelInstance;
    }

    private static boolean parseField(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel modelInstance, String str, JsonParser jsonParser) throws IOException {
        if ("has_next_page".equals(str)) {
            boolean hasNextPage = false;
            // A JSON null leaves hasNextPage false, so serialize later writes false where the
            // input had null.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                hasNextPage = jsonParser.getBooleanValue();
            }
            modelInstance.hasNextPage = hasNextPage;
            return true;
        } else {
            return false;
        }
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel modelInstance) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeBooleanField("has_next_page", modelInstance.getHasNextPage());
        jsonGenerator.writeEndObject();
    }
}
