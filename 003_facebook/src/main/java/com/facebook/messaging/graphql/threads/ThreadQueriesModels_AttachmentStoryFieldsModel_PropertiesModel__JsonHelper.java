/*
 * Streams a PropertiesModel to and from JSON: three string keys, key, title and
 * attachment_property_type, plus a nested value object. parse walks the object field by field;
 * parseField stores each known string and hands value to the ValueModel helper. serialize writes
 * the same keys in a fixed order, skips null ones, and writes value through that helper's
 * serialize. These are the same four JSON names that the PropertiesModel deserializer maps
 * reflectively.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel__JsonHelper {
    public static ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel parse(JsonParser p) throws IOException {
        ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel o = new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel();
        // Only an object starts a model. For any other token the value is skipped and the caller
        // gets null.
        if (p.getCurrentToken() != JsonToken.START_OBJECT) {
            p.skipChildren();
            o = null;
        } else {
            while (p.nextToken() != JsonToken.END_OBJECT) {
                String i = p.getCurrentName();
                // Moves onto the value token, which is where parseField expects the parser to be.
                p.nextToken();
                parseField(o, i, p);
                // Does nothing after a scalar, or after value, whose helper stops on its
                // END_OBJECT. For an unknown object or array field it jumps to the end of that
                // value.
                p.skipChildren();
            }
        }
        return o;
    }

    private static boolean parseField(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel modelInstance, String fieldName, JsonParser jp) throws IOException {
        // inputStrValue starts as null, so a JSON null leaves the assigned field null. Numbers and
        // booleans arrive as their text; for example, true becomes "true".
        String inputStrValue = null;
        ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel inputModelValue = null;
        if ("key".equals(fieldName)) {
            if(jp.getCurrentToken() != JsonToken.VALUE_NULL) {
                if(jp.getCurrentToken() != JsonToken.VALUE_NULL) {
                    inputStrValue = jp.getText();
                }
            }
            modelInstance.key = inputStrValue;
            return true;
        } else if ("title".equals(fieldName)) {
            if(jp.getCurrentToken() != JsonToken.VALUE_NULL) {
                if(jp.getCurrentToken() != JsonToken.VALUE_NULL) {
                    inputStrValue = jp.getText();
                }
            }
            modelInstance.title = inputStrValue;
            return true;
        } else if ("attachment_property_type".equals(fieldName)) {
            if(jp.getCurrentToken() != JsonToken.VALUE_NULL) {
                if(jp.getCurrentToken() != JsonToken.VALUE_NULL) {
                    inputStrValue = jp.getText();
                }
            }
            modelInstance.attachmentPropertyType = inputStrValue;
            return true;
        } else if ("value".equals(fieldName)) {
            if(jp.getCurrentToken() != JsonToken.VALUE_NULL) {
                // The helper returns null when the token is not an object, so "value": "x" also
                // leaves the field null.
                inputModelValue = ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModel__JsonHelper.parse(jp);
            }
            modelInstance.value = inputModelValue;
            return true;
        }
        return false;
    }

    public static void serialize(JsonGenerator jg, ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel m) throws IOException {
        jg.writeStartObject();
        if (m.getKey() != null) {
            jg.writeStringField("key", m.getKey());
        }
        if (m.getTitle() != null) {
            jg.writeStringField("title", m.getTitle());
        }
        if (m.getAttachmentPropertyType() != null) {
            jg.writeStringField("attachment_property_type", m.getAttachmentPropertyType());
        }
        // The nested writer opens and closes its own object, so only the field name is written
        // here.
        if (m.getValue() != null) {
            jg.writeFieldName("value");
            ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModel__JsonHelper.serialize(jg, m.getValue());
        }
        jg.writeEndObject();
    }
}
