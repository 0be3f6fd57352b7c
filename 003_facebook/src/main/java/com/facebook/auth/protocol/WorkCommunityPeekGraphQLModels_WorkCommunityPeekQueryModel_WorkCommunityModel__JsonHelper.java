/*
 * Streams the community model, holding id, name and a nested group logo, from JSON and back to
 * JSON. parse passes each field to parseField, which reads id and name as text and hands the
 * group_logo value to the group-logo helper's parse. serialize writes the fields that are present
 * and calls that helper's serialize for the logo, so the two helpers nest the same way in both
 * directions. Both parse methods share one parser, and each must stop on its own END_OBJECT for
 * the outer loop to go on.
 */
package com.facebook.auth.protocol;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel__JsonHelper {
    public static WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel parse(JsonParser jp) throws IOException {
        WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel instance = new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel();
        // A non-object value here, such as a bare string, is skipped and the result is null.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(instance, fieldName, jp);
            jp.skipChildren();
        }
        return instance;
    }

    private static boolean parseField(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel instance, String fieldName, JsonParser jp) throws IOException {
        // str is shared by the id and name branches, but only one branch runs per call, so it
        // starts null each time.
        String str = null;
        boolean z = true;
        if ("id".equals(fieldName)) {
            if (!(jp.getCurrentToken() == JsonToken.VALUE_NULL || jp.getCurrentToken() == JsonToken.VALUE_NULL)) {
                str = jp.getText();
            }
            instance.id = str;
        } else if ("name".equals(fieldName)) {
            if (!(jp.getCurrentToken() == JsonToken.VALUE_NULL || jp.getCurrentToken() == JsonToken.VALUE_NULL)) {
                str = jp.getText();
            }
            instance.name = str;
        } else if ("group_logo".equals(fieldName)) {
            WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel groupLogoModel;
            // An explicit null is stored as null without calling the nested parser.
            if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
                groupLogoModel = null;
            } else {
                // For an object, the nested parse stops on its END_OBJECT, so the skipChildren
                // call in parse does nothing. For a string value it returns null, and that null is
                // stored.
                groupLogoModel = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel_GroupLogoModel__JsonHelper.parse(jp);
            }
            instance.groupLogo = groupLogoModel;
        } else {
            // An unknown key such as "url" leaves the instance as it is; parse then skips its
            // value.
            z = false;
        }
        return z;
    }

    public static void serialize(JsonGenerator jg, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel instance) throws IOException {
        jg.writeStartObject();
        if (instance.getId() != null) {
            jg.writeStringField("id", instance.getId());
        }
        if (instance.getName() != null) {
            jg.writeStringField("name", instance.getName());
        }
        if (instance.getGroupLogo() != null) {
            // The key is written here because the nested serialize writes only the braces and the
            // uri.
            jg.writeFieldName("group_logo");
            WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel_GroupLogoModel__JsonHelper.serialize(jg, instance.getGroupLogo());
        }
        jg.writeEndObject();
    }
}
