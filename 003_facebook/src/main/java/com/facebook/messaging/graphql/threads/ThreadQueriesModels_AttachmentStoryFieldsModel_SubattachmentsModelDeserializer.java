/*
 * Supplies the reflective deserializer for SubattachmentsModel with one mapping, the JSON key
 * media to the media field. getFieldMap creates that immutable map on first use, which the static
 * block moves to class load, and registers a deserializer instance with
 * GlobalAutoGenDeserializerCache. getField prefers this map and otherwise asks the parent, and
 * getJsonFields returns a fresh union of both name sets. deserialize switches to the
 * Subattachments JsonHelper when usesJsonHelper is true.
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

public class ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap;

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                // The key and the field name are the same here. Renaming the field makes
                // getDeclaredField throw and breaks class initialization.
                builder.put("media", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel.class.getDeclaredField("media")));
                fieldMap = builder.build();
            } catch (Exception ex) {
                 // Throwables.propagate rethrows RuntimeExceptions unchanged and wraps checked
                 // ones such as NoSuchFieldException.
                 throw Throwables.propagate(ex);
            }
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModelDeserializer());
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

    /**
     * init receives the model class that this deserializer produces.
     */
    public ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModelDeserializer() {
        init(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        if (usesJsonHelper(jp)) {
            return ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel__JsonHelper.parse(jp);
        }
        return super.deserialize(jp, ctxt);
    }
}
