/*
 * Streams PinnedMessageThreadsModel, with update_time as a long and nodes as a list of
 * ThreadInfoModel handled by that model's helper. parse needs the parser on START_OBJECT, reads
 * the fields in any order and returns null for any other token. serialize always writes
 * update_time first and then nodes, as an array or null.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ThreadQueriesModels_PinnedThreadsQueryModel_PinnedMessageThreadsModel__JsonHelper {
    public static ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel modelInstance = new ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            modelInstance = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(modelInstance, fieldName, jsonParser);
                // Skips over any object or array that parseField left unread, keeping the loop on
                // this object's own field names.
                jsonParser.skipChildren();
            }
        }
        return modelInstance;
    }

    private static boolean parseField(ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel modelInstance, String str, JsonParser jsonParser) throws IOException {
        if ("update_time".equals(str)) {
            long updateTime = 0L;
            // A JSON null becomes 0, so after a round trip a null and an actual 0 are both written
            // as update_time 0.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                updateTime = jsonParser.getLongValue();
            }
            modelInstance.updateTime = updateTime;
            return true;
        } else if (!"nodes".equals(str)) {
            return false;
        } else {
            List nodeList = null;
            // Any non-array value, null included, leaves nodes null rather than an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                nodeList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ThreadQueriesModels$ThreadInfoModel nodeElement = ThreadQueriesModels_ThreadInfoModel__JsonHelper.parse(jsonParser);
                    // Dropping nulls keeps ImmutableList.copyOf, which rejects null elements, from
                    // throwing.
                    if (nodeElement != null) {
                        nodeList.add(nodeElement);
                    }
                }
            }
            modelInstance.nodes = nodeList != null ? ImmutableList.copyOf(nodeList) : null;
            return true;
        }
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel modelInstance) throws IOException {
        jsonGenerator.writeStartObject();
        // update_time is always written, even if the input lacked it; the value is then whatever
        // the model held.
        jsonGenerator.writeNumberField("update_time", modelInstance.getUpdateTime());
        jsonGenerator.writeFieldName("nodes");
        if (modelInstance.getNodes() != null) {
            jsonGenerator.writeStartArray();
            ImmutableList nodes = modelInstance.getNodes();
            int size = nodes.size();
            for (int i = 0; i < size; i++) {
                ThreadQueriesModels$ThreadInfoModel nodesElement = (ThreadQueriesModels$ThreadInfoModel) nodes.get(i);
                if (nodesElement != null) {
                    ThreadQueriesModels_ThreadInfoModel__JsonHelper.serialize(jsonGenerator, nodesElement);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            // An empty list writes [] while a null list writes null, so the two stay distinct
            // through a round trip.
            jsonGenerator.writeNull();
        }
        jsonGenerator.writeEndObject();
    }
}
