/*
 * Deserializes the work-users model by mapping the JSON keys "name" and "community" to the model
 * fields of the same names through reflection. When usesJsonHelper allows it, deserialize hands
 * the parser to the matching __JsonHelper. The static block builds the shared map once, under the
 * class lock. That build also registers a new instance of this deserializer for the model class
 * with GlobalAutoGenDeserializerCache.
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

public class WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModelDeserializer extends FbJsonDeserializer {
    /**
     * Written once by buildJsonFieldMap and read through it by getField and getJsonFields.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        buildJsonFieldMap();
    }

    private static synchronized Map<String, FbJsonField> buildJsonFieldMap() {
        // Under the synchronized method, only the first call builds the map and registers; a call
        // from the constructor of the registered instance finds the map unset and does nothing
        // there.
        if (jsonFieldMap == null) {
            try {
                ImmutableMap.Builder b = new ImmutableMap.Builder();
                b.put("name", FbJsonField.jsonField(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel.class.getDeclaredField("name")));
                b.put("community", FbJsonField.jsonField(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel.class.getDeclaredField("community")));
                jsonFieldMap = b.build();
            } catch (Exception e) {
                // A missing declared field raises NoSuchFieldException, which is rethrown
                // unchecked and fails static initialisation.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel.class, new WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = (FbJsonField) buildJsonFieldMap().get(fieldName);
        // For example, getField("name") returns the reflected field, while a key this map lacks is
        // looked up in the base class.
        return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFieldsSet = Sets.newHashSet();
        jsonFieldsSet.addAll(buildJsonFieldMap().keySet());
        // A null set from the base class is skipped, so the result holds at least "name" and
        // "community".
        Set<String> result = FbJsonDeserializer.getJsonFields();
        if (result != null) {
            jsonFieldsSet.addAll(result);
        }
        return jsonFieldsSet;
    }

    public WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModelDeserializer() {
        // Binds this instance to the work-users model class.
        init(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel.class);
    }

    @Override
    public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        // Otherwise the inherited deserialize handles the parser and context.
        if (usesJsonHelper(jp)) {
            return WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel__JsonHelper.parse(jp);
        }
        return super.deserialize(jp, ctxt);
    }
}
