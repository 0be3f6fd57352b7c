/*
 * Reads and writes a PartsModel: a "part" enum value plus integer "offset" and "length". parse
 * walks an object's keys through parseField and skips children left unread, returning null for
 * input that is not an object. serialize always writes offset and length as numbers but writes
 * part only when it is non-null.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserInfoModels_NameFieldsModel_PartsModel__JsonHelper {
    public static UserInfoModels$NameFieldsModel$PartsModel parse(JsonParser jsonParser) throws IOException {
        UserInfoModels$NameFieldsModel$PartsModel userInfoModels$NameFieldsModel$PartsModel = new UserInfoModels$NameFieldsModel$PartsModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            userInfoModels$NameFieldsModel$PartsModel = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String str = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(userInfoModels$NameFieldsModel$PartsModel, str, jsonParser);
                jsonParser.skipChildren();
            }
        }
        return userInfoModels$NameFieldsModel$PartsModel;
    }

    private static boolean parseField(UserInfoModels$NameFieldsModel$PartsModel userInfoModels$NameFieldsModel$PartsModel, String str, JsonParser jsonParser) throws IOException {
        // Shared by the offset and length branches. Only one branch runs per call, so each starts
        // from 0.
        int value = 0;
        // Stays non-null while the field name is a known one
        Object matched = 1;
        if ("part".equals(str)) {
            // The current token's text goes through GraphQLStructuredNamePart.fromString. How
            // unrecognized text is handled is up to that enum.
            userInfoModels$NameFieldsModel$PartsModel.part = GraphQLStructuredNamePart.fromString(jsonParser.getText());
        } else if ("offset".equals(str)) {
            // A JSON null gives 0, so {"offset": null} and {"offset": 0} parse alike. A
            // non-numeric token makes getIntValue throw.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                value = jsonParser.getIntValue();
            }
            userInfoModels$NameFieldsModel$PartsModel.offset = value;
        } else if ("length".equals(str)) {
            // Same rule as offset: null becomes 0 and any other value must be an int.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                value = jsonParser.getIntValue();
            }
            userInfoModels$NameFieldsModel$PartsModel.length = value;
        } else {
            matched = null;
        }
        return matched != null;
    }

    public static void serialize(JsonGenerator jsonGenerator, UserInfoModels$NameFieldsModel$PartsModel userInfoModels$NameFieldsModel$PartsModel) throws IOException {
        jsonGenerator.writeStartObject();
        // part is written as its toString text and omitted entirely when null.
        if (userInfoModels$NameFieldsModel$PartsModel.getPart() != null) {
            jsonGenerator.writeStringField("part", userInfoModels$NameFieldsModel$PartsModel.getPart().toString());
        }
        // offset and length are primitives, so they are written every time, including when they
        // are 0.
        jsonGenerator.writeNumberField("offset", userInfoModels$NameFieldsModel$PartsModel.getOffset());
        jsonGenerator.writeNumberField("length", userInfoModels$NameFieldsModel$PartsModel.getLength());
        jsonGenerator.writeEndObject();
    }
}
