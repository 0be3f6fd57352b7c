/*
 * Streams the former participants model in and out of JSON. parse reads one object, sends each
 * field's value to parseField, and skips anything that handler did not consume. parseField fills
 * nodes by passing each array element to the messaging actor info helper. serialize emits the same
 * structure and writes the nodes key every time, so a null list comes out as JSON null and an
 * empty one as [].
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ThreadQueriesModels_ThreadInfoModel_FormerParticipantsModel__JsonHelper {
    /**
     * Requires the parser to be on START_OBJECT; otherwise the result is null.
     */
    public static ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel threadQueriesModels$ThreadInfoModel$FormerParticipantsModel = new ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Passes over an entire array or object so the caller continues after it; nothing is
            // skipped for a scalar.
            jsonParser.skipChildren();
            threadQueriesModels$ThreadInfoModel$FormerParticipantsModel = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                // Moves onto the field's value, which parseField expects as the current token.
                jsonParser.nextToken();
                parseField(threadQueriesModels$ThreadInfoModel$FormerParticipantsModel, fieldName, jsonParser);
                // Skips nested values of keys parseField does not know, keeping the loop aligned
                // on field names and END_OBJECT; after a nodes array the parser is already on
                // END_ARRAY and nothing is skipped.
                jsonParser.skipChildren();
            }
        }
        return threadQueriesModels$ThreadInfoModel$FormerParticipantsModel;
    }

    /**
     * Reports through its return value whether the key was handled; parse discards it.
     */
    private static boolean parseField(ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel threadQueriesModels$ThreadInfoModel$FormerParticipantsModel, String str, JsonParser jsonParser) throws IOException {
        ImmutableList immutableList = null;
        List arrayList;
        if ("nodes".equals(str)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    UserInfoModels$MessagingActorInfoModel node = UserInfoModels_MessagingActorInfoModel__JsonHelper.parse(jsonParser);
                    // Elements the actor info helper returns as null are omitted, so three
                    // elements with one null result produce a two-item list.
                    if (node != null) {
                        arrayList.add(node);
                    }
                }
            } else {
                // nodes becomes null for any non-array value, including JSON null; an empty array
                // yields an empty list.
                arrayList = null;
            }
            if (arrayList != null) {
                immutableList = ImmutableList.copyOf(arrayList);
            }
            threadQueriesModels$ThreadInfoModel$FormerParticipantsModel.nodes = immutableList;
            return true;
        }
        return false;
    }

    /**
     * The model itself must not be null because getNodes is called on it with no check.
     */
    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel threadQueriesModels$ThreadInfoModel$FormerParticipantsModel) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeFieldName("nodes");
        if (threadQueriesModels$ThreadInfoModel$FormerParticipantsModel.getNodes() != null) {
            jsonGenerator.writeStartArray();
            for (UserInfoModels$MessagingActorInfoModel userInfoModels$MessagingActorInfoModel : threadQueriesModels$ThreadInfoModel$FormerParticipantsModel.getNodes()) {
                // Null entries in the list are not written.
                if (userInfoModels$MessagingActorInfoModel != null) {
                    UserInfoModels_MessagingActorInfoModel__JsonHelper.serialize(jsonGenerator, userInfoModels$MessagingActorInfoModel);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        jsonGenerator.writeEndObject();
    }
}
