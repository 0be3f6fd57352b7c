/*
 * Parses and writes a MessagingActorInfoModel, whose single JSON key "messaging_actor" holds a
 * nested user object handled by UserInfoModels_UserInfoModel__JsonHelper. parse walks the object's
 * keys, lets parseField fill the known one and skips whatever is left unread. serialize writes the
 * key only when the nested model is present.
 * UserInfoModels_MessagingActorInfoModelDeserializer.deserialize calls parse when usesJsonHelper
 * is true.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserInfoModels_MessagingActorInfoModel__JsonHelper {
    /**
     * Expects the parser on the value's first token. Anything other than START_OBJECT is skipped
     * and gives null.
     */
    public static UserInfoModels$MessagingActorInfoModel parse(JsonParser jsonParser) throws IOException {
        UserInfoModels$MessagingActorInfoModel userInfoModels$MessagingActorInfoModel = new UserInfoModels$MessagingActorInfoModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            userInfoModels$MessagingActorInfoModel = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String str = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(userInfoModels$MessagingActorInfoModel, str, jsonParser);
                // Keeps the loop aligned: afterwards the parser is on the last token of the value
                // just handled, so the next nextToken reads a key or END_OBJECT.
                jsonParser.skipChildren();
            }
        }
        return userInfoModels$MessagingActorInfoModel;
    }

    private static boolean parseField(UserInfoModels$MessagingActorInfoModel userInfoModels$MessagingActorInfoModel, String str, JsonParser jsonParser) throws IOException {
        // Stays non-null while the field name is a known one
        Object matched = 1;
        if ("messaging_actor".equals(str)) {
            UserInfoModels$UserInfoModel messagingActor;
            // A JSON null stores null. Other values go to the user helper, which returns null for
            // values that are not objects.
            if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                messagingActor = null;
            } else {
                messagingActor = UserInfoModels_UserInfoModel__JsonHelper.parse(jsonParser);
            }
            userInfoModels$MessagingActorInfoModel.messagingActor = messagingActor;
        } else {
            matched = null;
        }
        return matched != null;
    }

    public static void serialize(JsonGenerator jsonGenerator, UserInfoModels$MessagingActorInfoModel userInfoModels$MessagingActorInfoModel) throws IOException {
        jsonGenerator.writeStartObject();
        // A null actor writes no key at all, rather than a JSON null.
        if (userInfoModels$MessagingActorInfoModel.getMessagingActor() != null) {
            jsonGenerator.writeFieldName("messaging_actor");
            UserInfoModels_UserInfoModel__JsonHelper.serialize(jsonGenerator, userInfoModels$MessagingActorInfoModel.getMessagingActor());
        }
        jsonGenerator.writeEndObject();
    }
}
