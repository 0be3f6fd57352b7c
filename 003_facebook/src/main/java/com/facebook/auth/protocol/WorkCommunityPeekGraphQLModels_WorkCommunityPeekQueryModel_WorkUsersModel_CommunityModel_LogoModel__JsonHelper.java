/*
 * Reads and writes the community logo model's single "uri" string with Jackson's streaming API,
 * without reflection. parse starts on the object's START_OBJECT, passes each name/value pair to
 * parseField, and returns on the matching END_OBJECT. This lets the community helper call it in
 * the middle of a larger object. serialize writes the object back and leaves out a null uri.
 */
package com.facebook.auth.protocol;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModel_LogoModel__JsonHelper {
    public static WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel parse(JsonParser jp) throws IOException {
        WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel instance = new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel();
        // A non-object value, such as "logo": "x", is skipped and gives null; the instance created
        // above is then discarded.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            // Moves past the field name so parseField sees the value as the current token.
            jp.nextToken();
            parseField(instance, fieldName, jp);
            // Skips a nested object or array left by an unknown key, keeping the loop on field
            // names; it does nothing after a scalar.
            jp.skipChildren();
        }
        return instance;
    }

    private static boolean parseField(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel instance, String fieldName, JsonParser jp) throws IOException {
        String str = null;
        boolean z = true;
        if ("uri".equals(fieldName)) {
            // JSON null leaves str null; a boolean true, for instance, is stored as the text
            // "true".
            if (!(jp.getCurrentToken() == JsonToken.VALUE_NULL || jp.getCurrentToken() == JsonToken.VALUE_NULL)) {
                str = jp.getText();
            }
            instance.uri = str;
        } else {
            z = false;
        }
        // The result is unused by parse; unknown keys are simply not stored.
        return z;
    }

    public static void serialize(JsonGenerator jg, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel instance) throws IOException {
        jg.writeStartObject();
        // Omitting a null uri makes serialize then parse give back the same null.
        if (instance.getUri() != null) {
            jg.writeStringField("uri", instance.getUri());
        }
        jg.writeEndObject();
    }
}
