/*
 * Deserializes the community model, whose JSON keys do not all match its Java fields:
 * "login_identifier" maps to the field loginIdentifier, while "name" and "logo" map to fields of
 * the same name. The map is built by reflection once, in the static block and under the class
 * lock, and is then shared by getField and getJsonFields. The first build also registers a new
 * instance for the model class with GlobalAutoGenDeserializerCache. deserialize hands the parser
 * to the community __JsonHelper when usesJsonHelper allows it, and otherwise to the base class.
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

public class WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModelDeserializer extends FbJsonDeserializer {
    /**
     * Keyed by JSON name, not Java name, so lookups must use "login_identifier", not
     * "loginIdentifier".
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        buildJsonFieldMap();
    }

    private static synchronized Map<String, FbJsonField> buildJsonFieldMap() {
        // Only the first call builds and registers; the register call creates an instance whose
        // constructor runs init, not this method.
        if (jsonFieldMap == null) {
            try {
                ImmutableMap.Builder b = new ImmutableMap.Builder();
                b.put("name", FbJsonField.jsonField(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel.class.getDeclaredField("name")));
                // The JSON key and the Java field name differ here, so a renamed field must be
                // changed in the getDeclaredField string.
                b.put("login_identifier", FbJsonField.jsonField(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel.class.getDeclaredField("loginIdentifier")));
                b.put("logo", FbJsonField.jsonField(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel.class.getDeclaredField("logo")));
                jsonFieldMap = b.build();
            } catch (Exception e) {
                // A field name that getDeclaredField cannot find ends up here and fails class
                // initialisation with an unchecked exception.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel.class, new WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = (FbJsonField) buildJsonFieldMap().get(fieldName);
        // getField("loginIdentifier") misses this map and so goes to the base class; only
        // "login_identifier" hits.
        return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFieldsSet = Sets.newHashSet();
        jsonFieldsSet.addAll(buildJsonFieldMap().keySet());
        // The union has the three keys here plus whatever the base class reports; a null from the
        // base adds none.
        Set<String> result = FbJsonDeserializer.getJsonFields();
        if (result != null) {
            jsonFieldsSet.addAll(result);
        }
        return jsonFieldsSet;
    }

    public WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModelDeserializer() {
        // Ties the inherited deserialize path to the community model class.
        init(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel.class);
    }

    @Override
    public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        // The helper reads login_identifier and logo directly from the stream.
        if (usesJsonHelper(jp)) {
            return WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModel__JsonHelper.parse(jp);
        }
        return super.deserialize(jp, ctxt);
    }
}
