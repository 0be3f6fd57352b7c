/*
 * Reads and writes the outer thread-list query object, whose only known field is
 * "message_threads". parse walks the object and passes that field's value to the
 * MessageThreadsModel helper through parseField; serialize writes it back through the same helper.
 * All other fields are skipped.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_ThreadListQueryModel__JsonHelper {
    /**
     * Follows the same contract as the nested helper. The current token must be START_OBJECT;
     * otherwise the value is skipped and null is returned.
     */
    public static ThreadQueriesModels$ThreadListQueryModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$ThreadListQueryModel model = new ThreadQueriesModels$ThreadListQueryModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            model = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                ThreadQueriesModels_ThreadListQueryModel__JsonHelper.parseField(model, fieldName, jsonParser);
                jsonParser.skipChildren();
            }
        }
        return model;
    }

    // Reads one field into the model; returns whether the field name was known.
    private static boolean parseField(ThreadQueriesModels$ThreadListQueryModel model, String str, JsonParser jsonParser) throws IOException {
        boolean handled = false;
        if ("message_threads".equals(str)) {
            // JSON null stores null without calling the nested helper. Any other non-object value
            // also ends up null, because the nested parse skips it and returns null.
            model.messageThreads = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel__JsonHelper.parse(jsonParser);
            handled = true;
        }
        return handled;
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$ThreadListQueryModel model) throws IOException {
        jsonGenerator.writeStartObject();
        // When messageThreads is null the output is just {}, and parse leaves the field untouched
        // when it reads that back.
        if (model.getMessageThreads() != null) {
            jsonGenerator.writeFieldName("message_threads");
            ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel__JsonHelper.serialize(jsonGenerator, model.getMessageThreads());
        }
        jsonGenerator.writeEndObject();
    }
}
