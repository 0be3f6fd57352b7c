/*
 * Converts a MessagingActorIdOnlyModel to and from a Jackson token stream using two JSON keys:
 * "__type__", a nested object carrying the type's name, and "id", a string. parse walks an object
 * key by key, hands each value to parseField, then calls skipChildren so that an unknown or partly
 * read nested value is consumed before the next key. serialize writes the same keys back and
 * leaves out any that are null. parse expects the parser to already sit on the value's first
 * token.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModel__JsonHelper {
    /**
     * Returns null when the current token is not START_OBJECT (for example a JSON null or an
     * array), after skipping that value. Otherwise it returns a model holding whichever known keys
     * appeared.
     */
    public static UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel parse(JsonParser jsonParser) throws IOException {
        UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel messagingActorIdOnlyModel = new UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            messagingActorIdOnlyModel = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String str = jsonParser.getCurrentName();
                // Moves from the FIELD_NAME token to the value token, which is where parseField
                // expects the parser to be.
                jsonParser.nextToken();
                parseField(messagingActorIdOnlyModel, str, jsonParser);
                // If the value was an object or array that parseField did not consume, such as the
                // value of an unknown key, this skips to its end. On a scalar it does nothing.
                jsonParser.skipChildren();
            }
        }
        return messagingActorIdOnlyModel;
    }

    /**
     * Returns true when the key is one this model knows. parse ignores the result, and unknown
     * keys leave the model unchanged.
     */
    private static boolean parseField(UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel userInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel, String str, JsonParser jsonParser) throws IOException {
        // Stays non-null while the field name is a known one
        Object matched = 1;
        String value = null;
        if ("__type__".equals(str)) {
            userInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel.graphQLObjectType = GraphQLObjectType.deserialize(jsonParser);
        } else if ("id".equals(str)) {
            if (!(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL || jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)) {
                // A JSON null leaves id null. Any other scalar is stored as its text, so the
                // number 42 becomes the string "42".
                value = jsonParser.getText();
            }
            userInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel.id = value;
        } else {
            matched = null;
        }
        return matched != null;
    }

    public static void serialize(JsonGenerator jsonGenerator, UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel userInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel) throws IOException {
        jsonGenerator.writeStartObject();
        // The type is written as a nested object holding only its name, not as a plain string.
        if (userInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel.getGraphQLObjectType() != null) {
            jsonGenerator.writeFieldName("__type__");
            GraphQLObjectType objectType = userInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel.getGraphQLObjectType();
            jsonGenerator.writeStartObject();
            jsonGenerator.writeStringField("name", objectType.getName());
            jsonGenerator.writeEndObject();
        }
        if (userInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel.getId() != null) {
            jsonGenerator.writeStringField("id", userInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel.getId());
        }
        jsonGenerator.writeEndObject();
    }
}
