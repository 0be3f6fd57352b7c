/*
 * Reads and writes the delivery receipts model as JSON by stepping through parser tokens. parse
 * walks one object, hands each field to parseField, and then skips whatever that handler left
 * unread. parseField builds the nodes list by passing each array element to the receipt info
 * helper. serialize writes the same shape back and always emits the nodes key, so a null list
 * round-trips as JSON null and an empty list as [].
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ThreadQueriesModels_ThreadInfoModel_DeliveryReceiptsModel__JsonHelper {
    /**
     * Expects the parser to be positioned on the object's START_OBJECT token; for any other
     * current token it returns null.
     */
    public static ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel threadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel = new ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Skips a whole array or object so the caller resumes after it; on a scalar token this
            // does nothing.
            jsonParser.skipChildren();
            threadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                // Steps from the field name onto its value, where parseField expects the parser to
                // be.
                jsonParser.nextToken();
                parseField(threadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel, fieldName, jsonParser);
                // Consumes the nested content of fields parseField ignores, e.g.
                // {"extra":{"a":1}}, so the next loop token is a field name or END_OBJECT. After a
                // nodes array the parser sits on END_ARRAY and this call does nothing.
                jsonParser.skipChildren();
            }
        }
        return threadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel;
    }

    /**
     * Returns true when the key was handled; parse ignores the result.
     */
    private static boolean parseField(ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel threadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel, String str, JsonParser jsonParser) throws IOException {
        ImmutableList immutableList = null;
        List arrayList;
        if ("nodes".equals(str)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ThreadQueriesModels$ReceiptInfoModel node = ThreadQueriesModels_ReceiptInfoModel__JsonHelper.parse(jsonParser);
                    // Elements for which the receipt helper returns null are dropped, so a
                    // three-element array with one null result yields two nodes.
                    if (node != null) {
                        arrayList.add(node);
                    }
                }
            } else {
                // Any non-array value, JSON null included, leaves nodes null; an empty array gives
                // an empty list, not null.
                arrayList = null;
            }
            if (arrayList != null) {
                immutableList = ImmutableList.copyOf(arrayList);
            }
            threadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel.nodes = immutableList;
            return true;
        }
        return false;
    }

    /**
     * The model must be non-null because getNodes is called on it directly.
     */
    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel threadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeFieldName("nodes");
        if (threadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel.getNodes() != null) {
            jsonGenerator.writeStartArray();
            for (ThreadQueriesModels$ReceiptInfoModel threadQueriesModels$ReceiptInfoModel : threadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel.getNodes()) {
                // Null entries are left out rather than written as JSON null.
                if (threadQueriesModels$ReceiptInfoModel != null) {
                    ThreadQueriesModels_ReceiptInfoModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$ReceiptInfoModel);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        jsonGenerator.writeEndObject();
    }
}
