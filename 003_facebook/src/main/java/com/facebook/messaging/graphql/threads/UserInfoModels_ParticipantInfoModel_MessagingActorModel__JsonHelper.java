/*
 * Reads and writes a ParticipantInfoModel's MessagingActorModel with three JSON keys: "__type__"
 * (a type object), "name" and "id" (strings). parse checks for an object, walks its keys through
 * parseField and skips any children left unread, so unknown keys are ignored. serialize writes
 * each key only when its value is non-null, and writes the type as an object holding just its
 * name.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserInfoModels_ParticipantInfoModel_MessagingActorModel__JsonHelper {
    /**
     * Returns null, after skipping the value, when the current token is not START_OBJECT.
     * Otherwise keys not present keep the model's defaults.
     */
    public static UserInfoModels$ParticipantInfoModel$MessagingActorModel parse(JsonParser jsonParser) throws IOException {
        UserInfoModels$ParticipantInfoModel$MessagingActorModel userInfoModels$ParticipantInfoModel$MessagingActorModel = new UserInfoModels$ParticipantInfoModel$MessagingActorModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            userInfoModels$ParticipantInfoModel$MessagingActorModel = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String str = jsonParser.getCurrentName();
                // Advances from the key to its value, where parseField reads from.
                jsonParser.nextToken();
                parseField(userInfoModels$ParticipantInfoModel$MessagingActorModel, str, jsonParser);
                // Consumes any object or array value that parseField left unread, keeping the loop
                // on key boundaries.
                jsonParser.skipChildren();
            }
        }
        return userInfoModels$ParticipantInfoModel$MessagingActorModel;
    }

    private static boolean parseField(UserInfoModels$ParticipantInfoModel$MessagingActorModel userInfoModels$ParticipantInfoModel$MessagingActorModel, String str, JsonParser jsonParser) throws IOException {
        // Used only by the id branch. The name branch assigns its result inline.
        String value = null;
        // Stays non-null while the field name is a known one
        Object matched = 1;
        if ("__type__".equals(str)) {
            // GraphQLObjectType.deserialize reads the type from the current value. serialize below
            // writes it back as an object with a "name" key.
            userInfoModels$ParticipantInfoModel$MessagingActorModel.graphQLObjectType = GraphQLObjectType.deserialize(jsonParser);
        } else if ("name".equals(str)) {
            // A JSON null stores null. Any other scalar is stored as its text.
            userInfoModels$ParticipantInfoModel$MessagingActorModel.name = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL || jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) ? null : jsonParser.getText();
        } else if ("id".equals(str)) {
            // Same rule as name: null stays null, and a number such as 7 is kept as the string
            // "7".
            if (!(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL || jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)) {
                value = jsonParser.getText();
            }
            userInfoModels$ParticipantInfoModel$MessagingActorModel.id = value;
        } else {
            matched = null;
        }
        return matched != null;
    }

    public static void serialize(JsonGenerator jsonGenerator, UserInfoModels$ParticipantInfoModel$MessagingActorModel userInfoModels$ParticipantInfoModel$MessagingActorModel) throws IOException {
        jsonGenerator.writeStartObject();
        if (userInfoModels$ParticipantInfoModel$MessagingActorModel.getGraphQLObjectType() != null) {
            jsonGenerator.writeFieldName("__type__");
            GraphQLObjectType objectType = userInfoModels$ParticipantInfoModel$MessagingActorModel.getGraphQLObjectType();
            jsonGenerator.writeStartObject();
            // This "name" belongs to the nested type object and does not clash with the model's
            // own top-level "name" written next.
            jsonGenerator.writeStringField("name", objectType.getName());
            jsonGenerator.writeEndObject();
        }
        // Null name and id are left out rather than written as JSON null, so an all-null model
        // serializes to an empty object.
        if (userInfoModels$ParticipantInfoModel$MessagingActorModel.getName() != null) {
            jsonGenerator.writeStringField("name", userInfoModels$ParticipantInfoModel$MessagingActorModel.getName());
        }
        if (userInfoModels$ParticipantInfoModel$MessagingActorModel.getId() != null) {
            jsonGenerator.writeStringField("id", userInfoModels$ParticipantInfoModel$MessagingActorModel.getId());
        }
        jsonGenerator.writeEndObject();
    }
}
