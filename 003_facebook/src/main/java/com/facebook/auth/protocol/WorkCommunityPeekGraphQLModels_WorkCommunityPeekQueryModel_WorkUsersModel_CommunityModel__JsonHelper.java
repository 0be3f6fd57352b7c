/*
 * Streams the community model (name, login_identifier and a nested logo) from JSON and back to
 * JSON without reflection. parse passes each field to parseField, which reads the two strings as
 * text and hands the logo value to the logo helper's parse. serialize writes the fields that are
 * present and calls the logo helper's serialize for the nested object. Because both levels share
 * one parser, the logo parse must finish on its own END_OBJECT so this loop resumes at the next
 * community field.
 */
package com.facebook.auth.protocol;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModel__JsonHelper {
    public static WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel parse(JsonParser jp) throws IOException {
        WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel instance = new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel();
        // Any value other than an object is skipped whole, and the caller gets null.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(instance, fieldName, jp);
            // After a scalar, or after a logo object already consumed by the nested parse, this
            // does nothing; it only skips values left open by unknown keys.
            jp.skipChildren();
        }
        return instance;
    }

    private static boolean parseField(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel instance, String fieldName, JsonParser jp) throws IOException {
        // Shared by the name and login_identifier branches; one call runs one branch, so it starts
        // null.
        String str = null;
        boolean z = true;
        if ("name".equals(fieldName)) {
            if (!(jp.getCurrentToken() == JsonToken.VALUE_NULL || jp.getCurrentToken() == JsonToken.VALUE_NULL)) {
                str = jp.getText();
            }
            instance.name = str;
        } else if ("login_identifier".equals(fieldName)) {
            // The JSON key is login_identifier but the value goes into loginIdentifier; a number
            // such as 42 is stored as "42".
            if (!(jp.getCurrentToken() == JsonToken.VALUE_NULL || jp.getCurrentToken() == JsonToken.VALUE_NULL)) {
                str = jp.getText();
            }
            instance.loginIdentifier = str;
        } else if ("logo".equals(fieldName)) {
            WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel logoModel;
            // An explicit null logo skips the nested parser and stores null.
            if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
                logoModel = null;
            } else {
                // Given {"uri": "u"}, this returns a logo whose uri is "u" and leaves the parser
                // on that object's END_OBJECT.
                logoModel = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModel_LogoModel__JsonHelper.parse(jp);
            }
            instance.logo = logoModel;
        } else {
            // Unknown keys are left unstored; parse skips their values afterwards.
            z = false;
        }
        return z;
    }

    public static void serialize(JsonGenerator jg, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel instance) throws IOException {
        jg.writeStartObject();
        if (instance.getName() != null) {
            jg.writeStringField("name", instance.getName());
        }
        if (instance.getLoginIdentifier() != null) {
            jg.writeStringField("login_identifier", instance.getLoginIdentifier());
        }
        if (instance.getLogo() != null) {
            // Writes the key here because the logo helper writes only the object itself.
            jg.writeFieldName("logo");
            WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModel_LogoModel__JsonHelper.serialize(jg, instance.getLogo());
        }
        jg.writeEndObject();
    }
}
