/*
 * Reads and writes one part of a structured name: an enum part plus integer offset and length.
 * parse reads a JSON object field by field through readNamePartField, and serialize writes the
 * same keys back. The name helper calls both for each element of a parts array.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CommonGraphQL2Models_DefaultNamePartFieldsModel__JsonHelper {

    public static CommonGraphQL2Models$DefaultNamePartFieldsModel parse(final JsonParser jsonParser) throws IOException {
        final CommonGraphQL2Models$DefaultNamePartFieldsModel namePartFieldsModel = new CommonGraphQL2Models$DefaultNamePartFieldsModel();
        // A non-object value, such as a null array element, returns null, and the name helper then
        // drops it from its list.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            final CommonGraphQL2Models$DefaultNamePartFieldsModel namePartFieldsModel2 = null;
            return namePartFieldsModel2;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            final String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            readNamePartField(namePartFieldsModel, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return namePartFieldsModel;
    }

    private static boolean readNamePartField(final CommonGraphQL2Models$DefaultNamePartFieldsModel defaultNamePartFieldsModel, final String fieldName, final JsonParser jsonParser) throws IOException {
        boolean b = true;
        if ("part".equals(fieldName)) {
            // Whatever the current token is, its text is passed to
            // GraphQLStructuredNamePart.fromString, and the stored value is whatever that method
            // returns.
            defaultNamePartFieldsModel.part = GraphQLStructuredNamePart.fromString(jsonParser.getText());
        }
        else if ("offset".equals(fieldName)) {
            int i;
            if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                // A JSON null offset is stored as 0, and serialize then writes it as 0.
                i = 0;
            }
            else {
                i = jsonParser.getIntValue();
            }
            defaultNamePartFieldsModel.offset = i;
        }
        else if ("length".equals(fieldName)) {
            int j;
            if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                j = 0;
            }
            else {
                j = jsonParser.getIntValue();
            }
            defaultNamePartFieldsModel.length = j;
        }
        else {
            b = false;
        }
        return b;
    }

    public static void serialize(final JsonGenerator jsonGenerator, final CommonGraphQL2Models$DefaultNamePartFieldsModel namePartFieldsModel) throws IOException {
        jsonGenerator.writeStartObject();
        if (namePartFieldsModel.getPart() != null) {
            // The enum is written by its toString and left out when null.
            jsonGenerator.writeStringField("part", namePartFieldsModel.getPart().toString());
        }
        // offset and length are always written, even when they are 0.
        jsonGenerator.writeNumberField("offset", namePartFieldsModel.getOffset());
        jsonGenerator.writeNumberField("length", namePartFieldsModel.getLength());
        jsonGenerator.writeEndObject();
    }
}
