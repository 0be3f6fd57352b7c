/*
 * Parses and writes the SourceModel JSON object, whose only recognized key is text. parse visits
 * each field and lets parseField set text while other fields are skipped. serialize writes text
 * only when it is not null.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModel__JsonHelper {
    public static ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel parse(JsonParser p) throws IOException {
        ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel o = new ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel();
        // Input that is not an object, for example null, is consumed and null is returned.
        if (p.getCurrentToken() != JsonToken.START_OBJECT) {
            p.skipChildren();
            o = null;
        } else {
            while (p.nextToken() != JsonToken.END_OBJECT) {
                String i = p.getCurrentName();
                // getCurrentName was read on the FIELD_NAME token; this steps to the value.
                p.nextToken();
                parseField(o, i, p);
                p.skipChildren();
            }
        }
        return o;
    }

    private static boolean parseField(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel modelInstance, String fieldName, JsonParser jp) throws IOException {
        String inputStrValue = null;
        if ("text".equals(fieldName)) {
            // Guards against getText returning the literal null for a JSON null; such input sets
            // text to null.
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

    public static void serialize(JsonGenerator jg, ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel m) throws IOException {
        jg.writeStartObject();
        if (m.getText() != null) {
            jg.writeStringField("text", m.getText());
        }
        jg.writeEndObject();
    }
}
