/*
 * Reads and writes the ValueModel, a JSON object with a single string key, text. parse loops over
 * the object's fields and passes each one to parseField, which acts only on text. serialize writes
 * an object that holds text only when text is not null.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModel__JsonHelper {
    public static ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel parse(JsonParser p) throws IOException {
        ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel o = new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel();
        // A value that is not an object, such as a bare string, is skipped and parse returns null.
        if (p.getCurrentToken() != JsonToken.START_OBJECT) {
            p.skipChildren();
            o = null;
        } else {
            while (p.nextToken() != JsonToken.END_OBJECT) {
                String i = p.getCurrentName();
                p.nextToken();
                parseField(o, i, p);
                // Skips the value of any unknown object or array field so that the loop stays on
                // field boundaries.
                p.skipChildren();
            }
        }
        return o;
    }

    private static boolean parseField(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel modelInstance, String fieldName, JsonParser jp) throws IOException {
        String inputStrValue = null;
        if ("text".equals(fieldName)) {
            // An explicit JSON null stores null, not the literal text null that getText would
            // return.
            if(jp.getCurrentToken() != JsonToken.VALUE_NULL) {
                if(jp.getCurrentToken() != JsonToken.VALUE_NULL) {
                    inputStrValue = jp.getText();
                }
            }
            modelInstance.text = inputStrValue;
            return true;
        }
        return false;
    }

    public static void serialize(JsonGenerator jg, ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel m) throws IOException {
        jg.writeStartObject();
        // Null text is left out, so an object parsed from {"text":null} is written back as {}.
        if (m.getText() != null) {
            jg.writeStringField("text", m.getText());
        }
        jg.writeEndObject();
    }
}
