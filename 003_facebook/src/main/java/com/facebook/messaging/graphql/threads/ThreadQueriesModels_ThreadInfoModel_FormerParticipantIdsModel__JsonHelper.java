/*
 * Converts the former participant ids model to and from JSON by walking parser tokens directly.
 * parse reads one object field by field, passes each value to parseField, and then skips any
 * unread nested content. parseField handles only nodes and builds its list by passing every array
 * element to the messaging actor id helper. serialize mirrors that layout and always writes the
 * nodes key, so a null list becomes JSON null and an empty list becomes [].
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ThreadQueriesModels_ThreadInfoModel_FormerParticipantIdsModel__JsonHelper {
    /**
     * The parser must already be on START_OBJECT; any other current token makes this return null.
     */
    public static ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel threadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel = new ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Jumps past an entire array or object so the enclosing parse continues after it; a
            // scalar is left as is.
            jsonParser.skipChildren();
            threadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                // Advances from the field name to its value, the position parseField reads from.
                jsonParser.nextToken();
                parseField(threadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel, fieldName, jsonParser);
                // Discards nested values of unhandled keys so the loop sees the next field name or
                // END_OBJECT. A parsed nodes array leaves the parser on END_ARRAY, where this call
                // is a no-op.
                jsonParser.skipChildren();
            }
        }
        return threadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel;
    }

    /**
     * The boolean reports whether the key was recognised, but parse never reads it.
     */
    private static boolean parseField(ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel threadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel, String str, JsonParser jsonParser) throws IOException {
        ImmutableList immutableList = null;
        List arrayList;
        if ("nodes".equals(str)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    UserInfoModels$MessagingActorIdModel node = UserInfoModels_MessagingActorIdModel__JsonHelper.parse(jsonParser);
                    // Null results from the element helper are not added, so the list can be
                    // shorter than the JSON array, e.g. two items from three elements when one
                    // parses to null.
                    if (node != null) {
                        arrayList.add(node);
                    }
                }
            } else {
                // A value that is not an array, such as JSON null or a string, sets nodes to null,
                // while [] gives an empty list.
                arrayList = null;
            }
            if (arrayList != null) {
                immutableList = ImmutableList.copyOf(arrayList);
            }
            threadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel.nodes = immutableList;
            return true;
        }
        return false;
    }

    /**
     * Calls getNodes on the model without a check, so the model argument cannot be null.
     */
    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel threadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeFieldName("nodes");
        if (threadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel.getNodes() != null) {
            jsonGenerator.writeStartArray();
            for (UserInfoModels$MessagingActorIdModel userInfoModels$MessagingActorIdModel : threadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel.getNodes()) {
                // Null ids are skipped, so the written array can be shorter than the list.
                if (userInfoModels$MessagingActorIdModel != null) {
                    UserInfoModels_MessagingActorIdModel__JsonHelper.serialize(jsonGenerator, userInfoModels$MessagingActorIdModel);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        jsonGenerator.writeEndObject();
    }
}
