/*
 * Provides the reflective field map for the media entry of a subattachment. This entry has a type
 * marker and an image but, unlike the attachment's own media, no playable URL. The synchronized
 * getFieldMap builds the two-entry map once, on class load through the static block, and registers
 * an instance of this deserializer in the global cache. getField looks names up there before
 * asking the parent, getJsonFields returns the union of both name sets, and deserialize uses the
 * streaming MediaModel helper when usesJsonHelper is true.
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

public class ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap;

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                // The JSON key and the field name differ here: __type__ fills graphQLObjectType,
                // while image keeps its name.
                builder.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel.class.getDeclaredField("graphQLObjectType")));
                builder.put("image", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel.class.getDeclaredField("image")));
                fieldMap = builder.build();
            } catch (Exception ex) {
                 throw Throwables.propagate(ex);
            }
            // Registered only on the first successful build; a throw above skips it.
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModelDeserializer());
        }
        return fieldMap;
    }

    static {
         getFieldMap();
    }

    @Override
    public final FbJsonField getField(String str) {
         // A key without an entry here, such as playable_url, falls back to the parent.
         FbJsonField field = (FbJsonField) getFieldMap().get(str);
         if (field == null) {
              return super.getField(str);
         }
         return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> nameSet = Sets.newHashSet();
        nameSet.addAll(getFieldMap().keySet());
        // The parent's static set is fetched on every call and may be null, which the check below
        // covers.
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            nameSet.addAll(parentFields);
        }
        return nameSet;
    }

    public ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModelDeserializer() {
        init(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel.class);
    }

    @Override
    public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        // Streaming path when usesJsonHelper is true; otherwise the parent's deserialize handles
        // the input.
        if (usesJsonHelper(jp)) {
            return ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModel__JsonHelper.parse(jp);
        }
        return super.deserialize(jp, ctxt);
    }
}
