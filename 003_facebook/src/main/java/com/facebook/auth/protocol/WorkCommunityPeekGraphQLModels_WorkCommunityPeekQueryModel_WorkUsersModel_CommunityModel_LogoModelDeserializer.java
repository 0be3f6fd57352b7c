/*
 * Deserializes the community logo model, whose only mapped JSON key, "uri", is bound by reflection
 * to the model field of that name. The static block builds the map once under the class lock, and
 * the first build registers a new instance of this deserializer for the model class with
 * GlobalAutoGenDeserializerCache. getField and getJsonFields read the map through
 * buildJsonFieldMap. deserialize hands the parser to the logo __JsonHelper when usesJsonHelper
 * allows it, and otherwise to the base class.
 */
package com.facebook.auth.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModel_LogoModelDeserializer extends FbJsonDeserializer {
    /**
     * Null before the static build; afterwards an immutable map holding the single "uri" entry.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        buildJsonFieldMap();
    }

    private static synchronized Map<String, FbJsonField> buildJsonFieldMap() {
        // The null check, run while holding the class lock, limits the build and the register call
        // to the first invocation.
        if (jsonFieldMap == null) {
            try {
                ImmutableMap.Builder b = new ImmutableMap.Builder();
                b.put("uri", FbJsonField.jsonField(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel.class.getDeclaredField("uri")));
                jsonFieldMap = b.build();
            } catch (Exception e) {
                // If the model lacks a "uri" field, the NoSuchFieldException is rethrown unchecked
                // and class initialisation fails.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel.class, new WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModel_LogoModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = (FbJsonField) buildJsonFieldMap().get(fieldName);
        // Any key but "uri" is looked up in the base class.
        return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFieldsSet = Sets.newHashSet();
        jsonFieldsSet.addAll(buildJsonFieldMap().keySet());
        // The result is a new mutable set, so callers can change it without touching the map.
        Set<String> result = FbJsonDeserializer.getJsonFields();
        if (result != null) {
            jsonFieldsSet.addAll(result);
        }
        return jsonFieldsSet;
    }

    public WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModel_LogoModelDeserializer() {
        // Binds this instance to the logo model class.
        init(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel.class);
    }

    @Override
    public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        // The helper returns null instead of a model if the current token is not START_OBJECT.
        if (usesJsonHelper(jp)) {
            return WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModel_LogoModel__JsonHelper.parse(jp);
        }
        return super.deserialize(jp, ctxt);
    }
}
