/*
 * Converts a ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel to and from JSON with
 * Jackson's streaming API, without a data-binding pass. parse walks one object and hands each
 * field value to parseField. parseField writes the matching model field and sends nested values to
 * the helpers for ThreadInfoModel entries and for the page-info object. serialize writes the same
 * JSON names back. JSON null becomes 0 for the counters and null for the string, the list and the
 * page info; serialize matches this by always writing the counters but dropping a null sync id or
 * page info.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel__JsonHelper {
    /**
     * Expects the parser's current token to be the value itself, not its field name. Any token
     * other than START_OBJECT yields null after that value is skipped; a JSON array, for example,
     * is passed over whole. On a normal return the current token is the object's END_OBJECT, so a
     * caller walking an enclosing object can call nextToken to reach its next field.
     */
    public static ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel model = new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            model = null;
        } else {
            // Each pass starts on a FIELD_NAME token, and the nextToken below moves onto its
            // value, which is what parseField reads.
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel__JsonHelper.parseField(model, fieldName, jsonParser);
                // Jumps past any object or array value that was not consumed, such as an unknown
                // field holding an object, so the next nextToken lands on the following field
                // name. It does nothing on a scalar or on the END_OBJECT or END_ARRAY left by
                // nested parsing.
                jsonParser.skipChildren();
            }
        }
        return model;
    }

    // Reads one field into the model; returns whether the field name was known.
    private static boolean parseField(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel model, String str, JsonParser jsonParser) throws IOException {
        boolean handled = false;
        // Shared by the three counters and mute_until. Only one branch runs per call, so starting
        // at 0 gives the JSON-null default; for example, "count": null stores 0.
        int value = 0;
        ImmutableList immutableList = null;
        ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel pageInfo = null;
        if ("count".equals(str)) {
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                // getIntValue throws for a non-numeric token or for a number outside the int
                // range.
                value = jsonParser.getIntValue();
            }
            model.count = value;
            handled = true;
        } else if ("unseen_count".equals(str)) {
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                value = jsonParser.getIntValue();
            }
            model.unseenCount = value;
            handled = true;
        } else if ("unread_count".equals(str)) {
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                value = jsonParser.getIntValue();
            }
            model.unreadCount = value;
            handled = true;
        } else if ("sync_sequence_id".equals(str)) {
            // JSON null gives null. Any other token is read with getText, so a number such as 42
            // is stored as the string "42".
            model.syncSequenceId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
            handled = true;
        } else if ("mute_until".equals(str)) {
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                value = jsonParser.getIntValue();
            }
            model.muteUntil = value;
            handled = true;
        } else if ("nodes".equals(str)) {
            List nodeList;
            // Only an array yields a list. JSON null or any other token leaves nodes null, and
            // parse's skipChildren then skips a non-array value.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List arrayList = new ArrayList();
                // nextToken moves onto each element's first token. The loop relies on the nested
                // parse leaving the parser on that element's last token, so that the loop ends on
                // the array's END_ARRAY.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ThreadQueriesModels$ThreadInfoModel node = ThreadQueriesModels_ThreadInfoModel__JsonHelper.parse(jsonParser);
                    // Elements for which the nested parse returns null are dropped, so the list
                    // can be shorter than the JSON array. Keeping nulls out also matters because
                    // ImmutableList.copyOf rejects null elements.
                    if (node != null) {
                        arrayList.add(node);
                    }
                }
                nodeList = arrayList;
            } else {
                nodeList = null;
            }
            if (nodeList != null) {
                // An empty JSON array gives an empty ImmutableList, which differs from the null
                // stored for JSON null.
                immutableList = ImmutableList.copyOf(nodeList);
            }
            model.nodes = immutableList;
            handled = true;
        } else if ("page_info".equals(str)) {
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                // JSON null leaves pageInfo null without calling the nested helper.
                pageInfo = ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel_PageInfoModel__JsonHelper.parse(jsonParser);
            }
            model.pageInfo = pageInfo;
            handled = true;
        }
        return handled;
    }

    /**
     * Writes one object whose fields parse reads back. Counters and mute_until are always written,
     * so a counter that arrived as JSON null goes out as 0.
     */
    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel model) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeNumberField("count", model.getCount());
        jsonGenerator.writeNumberField("unseen_count", model.getUnseenCount());
        jsonGenerator.writeNumberField("unread_count", model.getUnreadCount());
        // A null sync id is left out rather than written as JSON null, so parse does not touch the
        // field when it reads this output back.
        if (model.getSyncSequenceId() != null) {
            jsonGenerator.writeStringField("sync_sequence_id", model.getSyncSequenceId());
        }
        jsonGenerator.writeNumberField("mute_until", model.getMuteUntil());
        // "nodes" is always written; a null list becomes an explicit JSON null, which parse turns
        // back into null.
        jsonGenerator.writeFieldName("nodes");
        if (model.getNodes() != null) {
            jsonGenerator.writeStartArray();
            for (ThreadQueriesModels$ThreadInfoModel node : model.getNodes()) {
                // Null entries are skipped, so the written array can be shorter than the list.
                if (node != null) {
                    ThreadQueriesModels_ThreadInfoModel__JsonHelper.serialize(jsonGenerator, node);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        // Left out when null, like sync_sequence_id.
        if (model.getPageInfo() != null) {
            jsonGenerator.writeFieldName("page_info");
            ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel_PageInfoModel__JsonHelper.serialize(jsonGenerator, model.getPageInfo());
        }
        jsonGenerator.writeEndObject();
    }
}
