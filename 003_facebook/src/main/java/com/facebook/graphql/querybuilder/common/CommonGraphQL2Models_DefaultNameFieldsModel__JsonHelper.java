/*
 * Reads and writes the name model as a JSON object holding text, locale and a parts array. parse
 * visits each field and passes its value to readNameField. For parts, that method loops over the
 * array and hands every element to the name-part helper's parse. serialize writes the same shape
 * back and calls the name-part helper's serialize for each element.
 */
package com.facebook.graphql.querybuilder.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;

public final class CommonGraphQL2Models_DefaultNameFieldsModel__JsonHelper {

    public static CommonGraphQL2Models$DefaultNameFieldsModel parse(final JsonParser jsonParser) throws IOException {
        final CommonGraphQL2Models$DefaultNameFieldsModel nameFieldsModel = new CommonGraphQL2Models$DefaultNameFieldsModel();
        // Any input that is not an object, JSON null included, returns null after skipChildren
        // skips a whole array, or skips nothing for a scalar.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            final CommonGraphQL2Models$DefaultNameFieldsModel nameFieldsModel2 = null;
            return nameFieldsModel2;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            final String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            readNameField(nameFieldsModel, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return nameFieldsModel;
    }

    private static boolean readNameField(final CommonGraphQL2Models$DefaultNameFieldsModel defaultNameFieldsModel, final String fieldName, final JsonParser jsonParser) throws IOException {
        boolean b = true;
        if ("text".equals(fieldName)) {
            String s = null;
            // Only a JSON null leaves the string null; any other scalar token contributes its
            // text.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                s = jsonParser.getText();
            }
            defaultNameFieldsModel.text = s;
        }
        else if ("locale".equals(fieldName)) {
            String s2 = null;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                s2 = jsonParser.getText();
            }
            defaultNameFieldsModel.locale = s2;
        }
        else if ("parts".equals(fieldName)) {
            ArrayList<CommonGraphQL2Models$DefaultNamePartFieldsModel> list;
            // Anything other than an array, including null or an object, leaves parts null, and an
            // object value is then skipped by parse's skipChildren.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                list = new ArrayList<CommonGraphQL2Models$DefaultNamePartFieldsModel>();
                // Each nextToken lands on an element's first token, and the nested parse consumes
                // up to that element's end. The loop therefore stops at this array's END_ARRAY,
                // where parse's skipChildren does nothing.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    final CommonGraphQL2Models$DefaultNamePartFieldsModel defaultNamePartFieldsModel = CommonGraphQL2Models_DefaultNamePartFieldsModel__JsonHelper.parse(jsonParser);
                    // Elements that are not objects come back null and are dropped, so [{...},
                    // null, {...}] gives a list of two parts. This also keeps nulls away from
                    // ImmutableList.copyOf, which rejects them.
                    if (defaultNamePartFieldsModel != null) {
                        list.add(defaultNamePartFieldsModel);
                    }
                }
            }
            else {
                list = null;
            }
            // The stored list is an immutable copy, and an empty array gives an empty list rather
            // than null.
            defaultNameFieldsModel.parts = ((list != null) ? ImmutableList.copyOf(list) : null);
        }
        else {
            b = false;
        }
        return b;
    }

    public static void serialize(final JsonGenerator jsonGenerator, final CommonGraphQL2Models$DefaultNameFieldsModel nameFieldsModel) throws IOException {
        jsonGenerator.writeStartObject();
        if (nameFieldsModel.getText() != null) {
            jsonGenerator.writeStringField("text", nameFieldsModel.getText());
        }
        if (nameFieldsModel.getLocale() != null) {
            jsonGenerator.writeStringField("locale", nameFieldsModel.getLocale());
        }
        // parts is always written, as JSON null when the list is null, whereas text and locale are
        // left out when null.
        jsonGenerator.writeFieldName("parts");
        if (nameFieldsModel.getParts() != null) {
            jsonGenerator.writeStartArray();
            for (final CommonGraphQL2Models$DefaultNamePartFieldsModel partModel : nameFieldsModel.getParts()) {
                // Null elements are skipped, so the written array can be shorter than the list.
                if (partModel != null) {
                    CommonGraphQL2Models_DefaultNamePartFieldsModel__JsonHelper.serialize(jsonGenerator, partModel);
                }
            }
            jsonGenerator.writeEndArray();
        }
        else {
            jsonGenerator.writeNull();
        }
        jsonGenerator.writeEndObject();
    }
}
