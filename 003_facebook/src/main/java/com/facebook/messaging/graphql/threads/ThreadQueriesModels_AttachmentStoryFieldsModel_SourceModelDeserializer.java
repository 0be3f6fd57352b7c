/*
 * Maps the SourceModel's single JSON key, text, to its declared field for the reflective
 * deserializer. The map is built once under a lock when the class loads, and an instance is placed
 * in the global deserializer cache at the same time. getField and getJsonFields read the map and
 * add the parent's entries. deserialize routes to the SourceModel JsonHelper whenever
 * usesJsonHelper says so, and otherwise to the parent.
 */
package com.facebook.messaging.graphql.threads;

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

public class ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap;

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        // The check runs under the class lock, so concurrent first calls build the map and
        // register only once.
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                builder.put("text", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel.class.getDeclaredField("text")));
                fieldMap = builder.build();
            } catch (Exception ex) {
                 throw Throwables.propagate(ex);
            }
            // Reached only after fieldMap is assigned; if building the map threw, nothing is
            // registered.
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelDeserializer());
        }
        return fieldMap;
    }

    static {
         getFieldMap();
    }

    @Override
    public final FbJsonField getField(String str) {
         FbJsonField field = (FbJsonField) getFieldMap().get(str);
         if (field == null) {
              // Unknown names are passed to the parent instead of returning null here.
              return super.getField(str);
         }
         return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> nameSet = Sets.newHashSet();
        nameSet.addAll(getFieldMap().keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            nameSet.addAll(parentFields);
        }
        return nameSet;
    }

    public ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelDeserializer() {
        init(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel.class);
    }

    @Override
    public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        // The helper returns null for a token that is not an object, so this path can give callers
        // null.
        if (usesJsonHelper(jp)) {
            return ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModel__JsonHelper.parse(jp);
        }
        return super.deserialize(jp, ctxt);
    }
}
