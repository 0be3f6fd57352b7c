/*
 * Streams MessageThreadsModel to and from JSON, delegating each nodes element to the
 * ThreadInfoModel helper and page_info to the PageInfoModel helper. parse requires the parser to
 * sit on the object's START_OBJECT and accepts the two fields in any order; other fields are
 * skipped. serialize always writes nodes, as an array or null, and writes page_info only when
 * present.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel__JsonHelper {
    public static ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel modelInstance = new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            modelInstance = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                // The boolean result is ignored; unknown fields are left for the skipChildren call
                // below.
                parseField(modelInstance, fieldName, jsonParser);
                jsonParser.skipChildren();
            }
        }
        return modelInstance;
    }

    private static boolean parseField(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel modelInstance, String str, JsonParser jsonParser) throws IOException {
        if ("nodes".equals(str)) {
            List nodeList = null;
            // Only an array yields a list; null, a scalar or an object leaves nodes null, and an
            // object's contents are then skipped by the caller's skipChildren.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                nodeList = new ArrayList();
                // Each nextToken moves onto the next element's first token, so the element parser
                // must leave the parser on that element's last token, as the parse methods here
                // do.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ThreadQueriesModels$ThreadInfoModel nodeElement = ThreadQueriesModels_ThreadInfoModel__JsonHelper.parse(jsonParser);
                    // Null elements are dropped before the copy, which matters because
                    // ImmutableList.copyOf rejects nulls; if the element parser returns null for a
                    // JSON null, [a, null, b] becomes a two-element list.
                    if (nodeElement != null) {
                        nodeList.add(nodeElement);
                    }
                }
            }
            modelInstance.nodes = nodeList != null ? ImmutableList.copyOf(nodeList) : null;
            return true;
        } else if (!"page_info".equals(str)) {
            return false;
        } else {
            ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel pageInfo = null;
            // A JSON null gives a null pageInfo without calling the helper, which would also
            // return null for it.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                pageInfo = ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel_PageInfoModel__JsonHelper.parse(jsonParser);
            }
            modelInstance.pageInfo = pageInfo;
            return true;
        }
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel modelInstance) throws IOException {
        jsonGenerator.writeStartObject();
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
            // nodes is written even when null, unlike page_info below, which is left out entirely.
            jsonGenerator.writeNull();
        }
        if (modelInstance.getPageInfo() != null) {
            jsonGenerator.writeFieldName("page_info");
            ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel_PageInfoModel__JsonHelper.serialize(jsonGenerator, modelInstance.getPageInfo());
        }
        jsonGenerator.writeEndObject();
    }
}
