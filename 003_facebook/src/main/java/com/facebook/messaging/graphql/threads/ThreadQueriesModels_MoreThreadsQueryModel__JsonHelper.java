/*
 * Streams the top-level MoreThreadsQueryModel, whose only handled field is message_threads, and
 * hands that object to the MessageThreadsModel helper in both directions. parse needs the parser
 * positioned on START_OBJECT and returns null otherwise. serialize writes an empty object when
 * messageThreads is null.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_MoreThreadsQueryModel__JsonHelper {
    public static ThreadQueriesModels$MoreThreadsQueryModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$MoreThreadsQueryModel modelInstance = new ThreadQueriesModels$MoreThreadsQueryModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            modelInstance = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(modelInstance, fieldName, jsonParser);
                // Leaves the parser at the end of the current value, so nested data under unknown
                // keys is never read as fields of this object.
                jsonParser.skipChildren();
            }
        }
        return modelInstance;
    }

    private static boolean parseField(ThreadQueriesModels$MoreThreadsQueryModel modelInstance, String str, JsonParser jsonParser) throws IOException {
        // Any other key returns false and is skipped by the caller.
        if (!"message_threads".equals(str)) {
            return false;
        }
        ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel messageThreads = null;
        // For message_threads, a null keeps messageThreads null; a non-object value also ends as
        // null, since the nested parse returns null for it.
        if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
            messageThreads = ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel__JsonHelper.parse(jsonParser);
        }
        modelInstance.messageThreads = messageThreads;
        return true;
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$MoreThreadsQueryModel modelInstance) throws IOException {
        jsonGenerator.writeStartObject();
        if (modelInstance.getMessageThreads() != null) {
            jsonGenerator.writeFieldName("message_threads");
            ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel__JsonHelper.serialize(jsonGenerator, modelInstance.getMessageThreads());
        }
        jsonGenerator.writeEndObject();
    }
}
