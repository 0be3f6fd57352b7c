/*
 * Maps the JSON keys x and y of an attachment's original dimensions to the same-named fields of
 * ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel and
 * deserializes that model. Loading the class builds the map once and registers an instance with
 * GlobalAutoGenDeserializerCache. getField, getJsonFields and deserialize then read that state,
 * with the same lookup and fallback order as the blob attachment deserializer.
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

public class ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel_OriginalDimensionsModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first getFieldMap call succeeds. After that it holds exactly two entries and
     * is not reassigned.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        getFieldMap();
    }

    // Builds the JSON key to model field map once and registers this deserializer with the global cache.
    private static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                builder.put("x", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel.class.getDeclaredField("x")));
                builder.put("y", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel.class.getDeclaredField("y")));
                fieldMap = builder.build();
            } catch (Exception e) {
                // A renamed x or y field surfaces here as a RuntimeException from
                // Throwables.propagate. This fails class initialization, because getFieldMap runs
                // from the static block.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel.class, new ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel_OriginalDimensionsModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) getFieldMap().get(str);
        if (fbJsonField == null) {
            // Only keys other than x and y reach super.getField.
            return super.getField(str);
        }
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        // Calls the base class's static method and tolerates a null result. The returned set is a
        // new copy on each call.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel_OriginalDimensionsModelDeserializer() {
        init(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        if (usesJsonHelper(jsonParser)) {
            // The helper path returns null, not a model, when the parser is not positioned on an
            // object start.
            return ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel_OriginalDimensionsModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
