/*
 * Gives the reflective deserializer a one-entry map for the nested ValueModel, linking the JSON
 * key text to the field of the same name. getFieldMap builds that map lazily under a lock and, the
 * first time, registers an instance in the global autogen cache. The static block forces that
 * first call on class load. getField checks the map before the parent, getJsonFields joins the
 * map's keys with the parent's, and deserialize uses the ValueModel JsonHelper when usesJsonHelper
 * returns true.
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

public class ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap;

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                // If the model has no text field, getDeclaredField throws. Throwables.propagate
                // then rethrows it unchecked and the class fails to initialize.
                builder.put("text", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel.class.getDeclaredField("text")));
                fieldMap = builder.build();
            } catch (Exception ex) {
                 throw Throwables.propagate(ex);
            }
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModelDeserializer());
        }
        return fieldMap;
    }

    static {
         // Builds the map and registers the instance as soon as the class is loaded, instead of at
         // the first lookup.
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
        // This static method hides the parent's method instead of overriding it, so it has to call
        // the parent version by name. The result is text plus the parent's names.
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            nameSet.addAll(parentFields);
        }
        return nameSet;
    }

    public ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModelDeserializer() {
        init(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel.class);
    }

    @Override
    public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        if (usesJsonHelper(jp)) {
            return ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModel__JsonHelper.parse(jp);
        }
        return super.deserialize(jp, ctxt);
    }
}
