/*
 * Reads and writes the single "uri" string of the group-logo model with Jackson's streaming API,
 * without reflection. parse expects the parser on the object's START_OBJECT and passes each
 * name/value pair to parseField. It returns with the parser on the matching END_OBJECT. serialize
 * does the reverse and leaves out a null uri.
 */
package com.facebook.auth.protocol;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel_GroupLogoModel__JsonHelper {
    public static WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel parse(JsonParser jp) throws IOException {
        WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel instance = new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel();
        // Any other opening token, such as a string or an array, is skipped whole and gives null,
        // not an empty model.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            // Steps from the field name onto its value, which parseField reads as the current
            // token.
            jp.nextToken();
            parseField(instance, fieldName, jp);
            // If the value opened an object or array, this skips to its close so the next
            // nextToken lands on a field name or END_OBJECT; for a scalar it does nothing.
            jp.skipChildren();
        }
        return instance;
    }

    private static boolean parseField(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel instance, String fieldName, JsonParser jp) throws IOException {
        String str = null;
        boolean z = true;
        if ("uri".equals(fieldName)) {
            // A JSON null leaves str null; any other scalar is stored as its text, so {"uri": 5}
            // gives "5".
            if (!(jp.getCurrentToken() == JsonToken.VALUE_NULL || jp.getCurrentToken() == JsonToken.VALUE_NULL)) {
                str = jp.getText();
            }
            instance.uri = str;
        } else {
            z = false;
        }
        // True only for a known key; parse ignores the result, so unknown keys are dropped.
        return z;
    }

    public static void serialize(JsonGenerator jg, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel instance) throws IOException {
        jg.writeStartObject();
        // A null uri writes {} instead of "uri": null, and parse reads {} back as a null uri.
        if (instance.getUri() != null) {
            jg.writeStringField("uri", instance.getUri());
        }
        jg.writeEndObject();
    }
}
