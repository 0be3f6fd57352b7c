/*
 * Converts a NameFieldsModel to and from JSON with two keys: "text", a string, and "parts", an
 * array of PartsModel objects, each handled by
 * UserInfoModels_NameFieldsModel_PartsModel__JsonHelper. parse walks the outer object, lets
 * parseField fill known keys and skips anything left unread. The parts array is collected into an
 * ImmutableList with elements that are not objects dropped. serialize writes text only when
 * present but always writes parts, as an array or as JSON null.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UserInfoModels_NameFieldsModel__JsonHelper {
    /**
     * Input that is not an object is skipped and gives null. An object gives a model even when
     * none of its keys are known.
     */
    public static UserInfoModels$NameFieldsModel parse(JsonParser jsonParser) throws IOException {
        UserInfoModels$NameFieldsModel userInfoModels$NameFieldsModel = new UserInfoModels$NameFieldsModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            userInfoModels$NameFieldsModel = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String str = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(userInfoModels$NameFieldsModel, str, jsonParser);
                jsonParser.skipChildren();
            }
        }
        return userInfoModels$NameFieldsModel;
    }

    private static boolean parseField(UserInfoModels$NameFieldsModel userInfoModels$NameFieldsModel, String str, JsonParser jsonParser) throws IOException {
        // Stays non-null while the field name is a known one
        Object matched = 1;
        ImmutableList copyOf;
        if ("text".equals(str)) {
            // A JSON null stores null. Any other scalar is stored as its text.
            userInfoModels$NameFieldsModel.text = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL || jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) ? null : jsonParser.getText();
        } else if ("parts".equals(str)) {
            List arrayList;
            // Only an array yields a list. A JSON null or any other token sets parts to null, and
            // a non-array object is then discarded by the outer skipChildren.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                // The element helper leaves the parser on the element's last token, so nextToken
                // moves on to the next element or END_ARRAY.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    UserInfoModels$NameFieldsModel$PartsModel deserialize = UserInfoModels_NameFieldsModel_PartsModel__JsonHelper.parse(jsonParser);
                    // Elements that are not objects parse to null and are dropped, so an array of
                    // an object, a null and an object gives a list of two.
                    if (deserialize != null) {
                        arrayList.add(deserialize);
                    }
                }
            } else {
                arrayList = null;
            }
            if (arrayList != null) {
                // Copied into an ImmutableList so the stored list cannot be modified through the
                // model. An empty array gives an empty list, not null.
                copyOf = ImmutableList.copyOf(arrayList);
            } else {
                copyOf = null;
            }
            userInfoModels$NameFieldsModel.parts = copyOf;
        } else {
            matched = null;
        }
        return matched != null;
    }

    public static void serialize(JsonGenerator jsonGenerator, UserInfoModels$NameFieldsModel userInfoModels$NameFieldsModel) throws IOException {
        jsonGenerator.writeStartObject();
        if (userInfoModels$NameFieldsModel.getText() != null) {
            jsonGenerator.writeStringField("text", userInfoModels$NameFieldsModel.getText());
        }
        // Unlike text, the parts key is always written. A null list becomes JSON null, which parse
        // reads back as null.
        jsonGenerator.writeFieldName("parts");
        if (userInfoModels$NameFieldsModel.getParts() != null) {
            jsonGenerator.writeStartArray();
            for (UserInfoModels$NameFieldsModel$PartsModel userInfoModels$NameFieldsModel$PartsModel : userInfoModels$NameFieldsModel.getParts()) {
                // Null elements are skipped, so the written array can be shorter than the list.
                if (userInfoModels$NameFieldsModel$PartsModel != null) {
                    UserInfoModels_NameFieldsModel_PartsModel__JsonHelper.serialize(jsonGenerator, userInfoModels$NameFieldsModel$PartsModel);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        jsonGenerator.writeEndObject();
    }
}
