package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModel__JsonHelper {
    /**
     * Non-object values, including JSON null, give null.
     */
    public static ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel parse(JsonParser p) {
        ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel o = new ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel();
        if (p.l() != JsonToken.START_OBJECT) {
            p.e();
            o = null;
        } else {
            while (p.c() != JsonToken.END_OBJECT) {
                String i = p.n();
                p.c();
                parseField(o, i, p);
                // Keeps the loop on field names past any unread values.
                p.e();
            }
        }
        return o;
    }

    private static boolean parseField(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel modelInstance, String fieldName, JsonParser jp) {
        String inputStrValue = null;
        if ("text".equals(fieldName)) {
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

    public static void serialize(JsonGenerator jg, ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel m) {
        jg.g();
        // Null text is left out of the output.
        if (m.getText() != null) {
            jg.a("text", m.getText());
        }
        jg.h();
    }
}
