package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModel__JsonHelper {
    /**
     * Returns null for any non-object value, including JSON null, and skips past that value.
     */
    public static ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel parse(JsonParser p) {
        ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel o = new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel();
        if (p.l() != JsonToken.START_OBJECT) {
            p.e();
            o = null;
        } else {
            while (p.c() != JsonToken.END_OBJECT) {
                String i = p.n();
                p.c();
                parseField(o, i, p);
                // Skips unread or unknown values so the loop stays aligned on field names.
                p.e();
            }
        }
        return o;
    }

    private static boolean parseField(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel modelInstance, String fieldName, JsonParser jp) {
        String inputStrValue = null;
        if ("text".equals(fieldName)) {
            // A null or missing value leaves text null.
            if(jp.l() != JsonToken.VALUE_NULL) {
                if(jp.l() != JsonToken.VALUE_NULL) {
                    inputStrValue = jp.s();
                }
            }
            modelInstance.text = inputStrValue;
            return true;
        }
        return false;
    }

    public static void serialize(JsonGenerator jg, ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel m) {
        jg.g();
        // The text field is omitted rather than written as null.
        if (m.getText() != null) {
            jg.a("text", m.getText());
        }
        jg.h();
    }
}
