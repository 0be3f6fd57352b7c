/*
 * Reads and writes a MessagingActorIdModel, whose only JSON key is "messaging_actor_id_only". In
 * both directions its value is delegated to
 * UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModel__JsonHelper. parse loops over the
 * object's keys, passes each value to parseField and then skips any unread children, so unknown
 * keys are dropped. serialize emits the nested object only when it is non-null.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserInfoModels_MessagingActorIdModel__JsonHelper {
    /**
     * Input that is not an object (a null, array or scalar) is skipped and yields null rather than
     * an empty model.
     */
    public static UserInfoModels$MessagingActorIdModel parse(JsonParser jsonParser) throws IOException {
        UserInfoModels$MessagingActorIdModel userInfoModels$MessagingActorIdModel = new UserInfoModels$MessagingActorIdModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            userInfoModels$MessagingActorIdModel = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String str = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(userInfoModels$MessagingActorIdModel, str, jsonParser);
                jsonParser.skipChildren();
            }
        }
        return userInfoModels$MessagingActorIdModel;
    }

    private static boolean parseField(UserInfoModels$MessagingActorIdModel userInfoModels$MessagingActorIdModel, String str, JsonParser jsonParser) throws IOException {
        // Stays non-null while the field name is a known one
        Object matched = 1;
        if ("messaging_actor_id_only".equals(str)) {
            UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel deserialize;
            // An explicit JSON null stores null directly. Any other value goes to the nested
            // helper, which itself returns null for anything that is not an object.
            if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                deserialize = null;
            } else {
                // The nested parse stops on the nested END_OBJECT, so the outer skipChildren after
                // parseField does nothing for this key.
                deserialize = UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModel__JsonHelper.parse(jsonParser);
            }
            userInfoModels$MessagingActorIdModel.messagingActorIdOnly = deserialize;
        } else {
            matched = null;
        }
        return matched != null;
    }

    public static void serialize(JsonGenerator jsonGenerator, UserInfoModels$MessagingActorIdModel userInfoModels$MessagingActorIdModel) throws IOException {
        jsonGenerator.writeStartObject();
        // A null nested model drops the key entirely rather than writing a JSON null.
        if (userInfoModels$MessagingActorIdModel.getMessagingActorIdOnly() != null) {
            jsonGenerator.writeFieldName("messaging_actor_id_only");
            UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModel__JsonHelper.serialize(jsonGenerator, userInfoModels$MessagingActorIdModel.getMessagingActorIdOnly());
        }
        jsonGenerator.writeEndObject();
    }
}
