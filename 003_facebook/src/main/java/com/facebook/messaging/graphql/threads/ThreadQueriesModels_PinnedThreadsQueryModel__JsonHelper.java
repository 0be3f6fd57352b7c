/*
 * Streams the top-level PinnedThreadsQueryModel, whose single handled key, pinned_message_threads,
 * is passed to the PinnedMessageThreadsModel helper for both parse and serialize. parse must start
 * on the object's START_OBJECT and yields null on any other token; unknown keys are skipped whole.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_PinnedThreadsQueryModel__JsonHelper {
    public static ThreadQueriesModels$PinnedThreadsQueryModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$PinnedThreadsQueryModel modelInstance = new ThreadQueriesModels$PinnedThreadsQueryModel();
        // A top-level null, array or scalar gives null rather than an empty model, and the
        // instance created above is discarded.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            modelInstance = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(modelInstance, fieldName, jsonParser);
                jsonParser.skipChildren();
            }
        }
        return modelInstance;
    }

    private static boolean parseField(ThreadQueriesModels$PinnedThreadsQueryModel modelInstance, String str, JsonParser jsonParser) throws IOException {
        // parse does not check the false result; it only marks the key as unhandled.
        if (!"pinned_message_threads".equals(str)) {
            return false;
        }
        ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel pinnedMessageThreads = null;
        // A JSON null keeps pinnedMessageThreads null; other values go to the nested parse, which
        // itself returns null unless it sees an object.
        if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
            pinnedMessageThreads = ThreadQueriesModels_PinnedThreadsQueryModel_PinnedMessageThreadsModel__JsonHelper.parse(jsonParser);
        }
        modelInstance.pinnedMessageThreads = pinnedMessageThreads;
        return true;
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$PinnedThreadsQueryModel modelInstance) throws IOException {
        jsonGenerator.writeStartObject();
        // A null pinnedMessageThreads is omitted, so the output is {} rather than a null field.
        if (modelInstance.getPinnedMessageThreads() != null) {
            jsonGenerator.writeFieldName("pinned_message_threads");
            ThreadQueriesModels_PinnedThreadsQueryModel_PinnedMessageThreadsModel__JsonHelper.serialize(jsonGenerator, modelInstance.getPinnedMessageThreads());
        }
        jsonGenerator.writeEndObject();
    }
}
