/*
 * Reads and writes the icon model as a flat JSON object with uri, name, width and height. parse
 * walks the object one field at a time and hands each value token to readIconField, which sets the
 * matching model field. serialize writes the fields back and leaves out strings that are null.
 */
package com.facebook.graphql.querybuilder.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CommonGraphQL2Models_DefaultIconFieldsModel__JsonHelper {

    public static CommonGraphQL2Models$DefaultIconFieldsModel parse(final JsonParser jsonParser) throws IOException {
        final CommonGraphQL2Models$DefaultIconFieldsModel iconFieldsModel = new CommonGraphQL2Models$DefaultIconFieldsModel();
        // Any value that is not an object yields null. skipChildren moves past a whole array, so
        // the caller's parser sits on its closing token; for a scalar it does nothing.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            final CommonGraphQL2Models$DefaultIconFieldsModel iconFieldsModel2 = null;
            return iconFieldsModel2;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            final String fieldName = jsonParser.getCurrentName();
            // Moves from the field-name token to its value, which readIconField expects to be the
            // current token.
            jsonParser.nextToken();
            readIconField(iconFieldsModel, fieldName, jsonParser);
            // Skips a nested object or array left unread, such as the value of an unknown key, so
            // the next nextToken lands on the following field name.
            jsonParser.skipChildren();
        }
        return iconFieldsModel;
    }

    private static boolean readIconField(final CommonGraphQL2Models$DefaultIconFieldsModel defaultIconFieldsModel, final String fieldName, final JsonParser jsonParser) throws IOException {
        String s = null;
        boolean b = true;
        if ("uri".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                s = null;
            }
            else {
                s = jsonParser.getText();
            }
            defaultIconFieldsModel.uri = s;
        }
        else if ("name".equals(fieldName)) {
            String s2;
            if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                s2 = null;
            }
            else {
                s2 = jsonParser.getText();
            }
            defaultIconFieldsModel.name = s2;
        }
        else if ("width".equals(fieldName)) {
            int i;
            if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                // A JSON null width is stored as 0, so serialize later writes it back as 0 rather
                // than null.
                i = 0;
            }
            else {
                // getIntValue throws if the current token is not numeric.
                i = jsonParser.getIntValue();
            }
            defaultIconFieldsModel.width = i;
        }
        else if ("height".equals(fieldName)) {
            int j;
            if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                j = 0;
            }
            else {
                j = jsonParser.getIntValue();
            }
            defaultIconFieldsModel.height = j;
        }
        else {
            // Unknown keys return false, and parse ignores that result, so they leave the model
            // untouched.
            b = false;
        }
        return b;
    }

    public static void serialize(final JsonGenerator jsonGenerator, final CommonGraphQL2Models$DefaultIconFieldsModel iconFieldsModel) throws IOException {
        jsonGenerator.writeStartObject();
        if (iconFieldsModel.getUri() != null) {
            jsonGenerator.writeStringField("uri", iconFieldsModel.getUri());
        }
        if (iconFieldsModel.getName() != null) {
            jsonGenerator.writeStringField("name", iconFieldsModel.getName());
        }
        // width and height are always written, unlike the two strings, which are left out when
        // null.
        jsonGenerator.writeNumberField("width", iconFieldsModel.getWidth());
        jsonGenerator.writeNumberField("height", iconFieldsModel.getHeight());
        jsonGenerator.writeEndObject();
    }
}
