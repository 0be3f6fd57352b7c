/*
 * Maps the JSON key "uri" to the group-logo model's declared field through reflection, and at
 * deserialize time chooses between the streaming parse in the matching __JsonHelper class and the
 * inherited path. The static block builds the map once, under the class lock, when the class is
 * initialised. getField and getJsonFields both read the map through buildJsonFieldMap, which
 * returns the cached copy after the first build. That first build also creates a second instance
 * of this deserializer and passes it, with the model class, to
 * GlobalAutoGenDeserializerCache.register.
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

public class WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel_GroupLogoModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first build; afterwards an immutable map from JSON key to reflected model
     * field.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        buildJsonFieldMap();
    }

    private static synchronized Map<String, FbJsonField> buildJsonFieldMap() {
        // The null check runs under the class lock, so the map is built and the register call made
        // only once; later calls just return the map.
        if (jsonFieldMap == null) {
            try {
                ImmutableMap.Builder b = new ImmutableMap.Builder();
                b.put("uri", FbJsonField.jsonField(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel.class.getDeclaredField("uri")));
                jsonFieldMap = b.build();
            } catch (Exception e) {
                // getDeclaredField throws NoSuchFieldException if the model has no such field, and
                // Throwables.propagate rethrows it unchecked; raised from the static block, it
                // fails class initialisation.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel.class, new WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel_GroupLogoModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = (FbJsonField) buildJsonFieldMap().get(fieldName);
        // A key not in this map, such as "id", falls back to the base class lookup.
        return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFieldsSet = Sets.newHashSet();
        jsonFieldsSet.addAll(buildJsonFieldMap().keySet());
        // Adds the base class's names to this class's keys; a null result adds nothing.
        Set<String> result = FbJsonDeserializer.getJsonFields();
        if (result != null) {
            jsonFieldsSet.addAll(result);
        }
        return jsonFieldsSet;
    }

    public WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel_GroupLogoModelDeserializer() {
        init(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel.class);
    }

    @Override
    public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        // When usesJsonHelper returns true for this parser, the helper reads the object token by
        // token instead of taking the inherited path.
        if (usesJsonHelper(jp)) {
            return WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel_GroupLogoModel__JsonHelper.parse(jp);
        }
        return super.deserialize(jp, ctxt);
    }
}
