/*
 * Lets the reflective deserializer fill a PropertiesModel by mapping the JSON keys key, title,
 * attachment_property_type and value to the model's declared fields. The synchronized getFieldMap
 * builds the name-to-field map once, on class load, and also registers an instance of this
 * deserializer in the global cache. getField and getJsonFields read that map and add the parent's
 * entries. deserialize uses the streaming PropertiesModel helper when usesJsonHelper allows it and
 * otherwise falls back to the parent.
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

public class ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first getFieldMap call; after that it is an immutable map shared by every
     * instance.
     */
    private static Map<String, FbJsonField> fieldMap;

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                // getDeclaredField throws if a model field is renamed, and the catch below
                // rethrows that unchecked, so class loading fails. The keys must match the names
                // that the PropertiesModel JsonHelper's parseField accepts.
                builder.put("key", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class.getDeclaredField("key")));
                builder.put("title", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class.getDeclaredField("title")));
                builder.put("attachment_property_type", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class.getDeclaredField("attachmentPropertyType")));
                builder.put("value", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class.getDeclaredField("value")));
                fieldMap = builder.build();
            } catch (Exception ex) {
                 throw Throwables.propagate(ex);
            }
            // Runs only after the map has been stored, and only once, because later calls see a
            // non-null map. If building the map threw, nothing is registered.
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelDeserializer());
        }
        return fieldMap;
    }

    static {
         getFieldMap();
    }

    @Override
    public final FbJsonField getField(String str) {
         // Entries in this map take priority; names not listed here, such as an unknown key, fall
         // back to the parent.
         FbJsonField field = (FbJsonField) getFieldMap().get(str);
         if (field == null) {
              return super.getField(str);
         }
         return field;
    }

    public static Set<String> getJsonFields() {
        // Returns a new mutable set on each call: here the four keys plus whatever the parent
        // reports. A null parent set adds nothing.
        Set<String> nameSet = Sets.newHashSet();
        nameSet.addAll(getFieldMap().keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            nameSet.addAll(parentFields);
        }
        return nameSet;
    }

    public ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelDeserializer() {
        init(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class);
    }

    @Override
    public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        if (usesJsonHelper(jp)) {
            return ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel__JsonHelper.parse(jp);
        }
        return super.deserialize(jp, ctxt);
    }
}
