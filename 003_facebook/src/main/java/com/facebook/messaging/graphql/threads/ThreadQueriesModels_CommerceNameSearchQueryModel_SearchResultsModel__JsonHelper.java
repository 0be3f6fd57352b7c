/*
 * Reads and writes the search-results JSON object, whose only handled key is "nodes", a list of
 * node models. parse walks the object key by key and hands each value to parseField, which builds
 * the list by passing each array element to the NodesModel helper. serialize writes the object
 * back and passes each node to the same helper's serialize. Callers must place the parser on the
 * object's opening token before calling parse. Null list elements are dropped both when reading
 * and when writing, so they never reach the model or the output.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel__JsonHelper {
    /**
     * Returns null, after skipping the value, when the current token is not START_OBJECT, so a
     * JSON array in place of the object is consumed whole rather than read.
     */
    public static ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel = new ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel = null;
        } else {
            // Each pass reads one key: getCurrentName gives the FIELD_NAME text, then nextToken
            // moves onto its value before parseField sees it.
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel, fieldName, jsonParser);
                // If parseField left the parser on the start of an unhandled object or array, this
                // skips all of it. After a handled value the parser sits on a scalar or closing
                // token, where skipChildren does nothing, so the loop resumes at the next key.
                jsonParser.skipChildren();
            }
        }
        return threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel;
    }

    /**
     * Returns true only for "nodes". parse ignores the result, and any other key is left to the
     * skip in the loop.
     */
    private static boolean parseField(ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel, String str, JsonParser jsonParser) throws IOException {
        boolean handled = false;
        if ("nodes".equals(str)) {
            List nodeList;
            // A non-array value, JSON null included, leaves nodes null, while an empty array []
            // yields an empty list, so the two stay distinct.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel node = ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel_NodesModel__JsonHelper.parse(jsonParser);
                    // Dropping nulls here matters because ImmutableList.copyOf rejects null
                    // elements with a NullPointerException.
                    if (node != null) {
                        arrayList.add(node);
                    }
                }
                nodeList = arrayList;
            } else {
                nodeList = null;
            }
            threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel.nodes = nodeList != null ? ImmutableList.copyOf(nodeList) : null;
            handled = true;
        }
        return handled;
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeFieldName("nodes");
        // "nodes" is written even when the list is null, as a JSON null, so the output always has
        // that key.
        if (threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel.getNodes() != null) {
            jsonGenerator.writeStartArray();
            for (ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel : threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel.getNodes()) {
                // Example: nodes [a, null, b] serialize as a two-element array, and parsing that
                // back gives a two-element list.
                if (threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel != null) {
                    ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel_NodesModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        jsonGenerator.writeEndObject();
    }
}
