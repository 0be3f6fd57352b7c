/*
 * Maps the single JSON key text to the declared field of the text-with-entities model. It sends
 * parsing either to that model's JSON helper or to the parent class. getFieldMap builds the
 * one-entry map once under the class lock, and on that first build it registers a new instance of
 * this deserializer for the model in the global cache.
 */
package com.facebook.graphql.querybuilder.common;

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

public class CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelDeserializer extends FbJsonDeserializer {

    /**
     * Stays null until getFieldMap first runs; it is shared by every instance and written only
     * under the class lock.
     */
    private static Map<String, FbJsonField> fieldMap;

    public static Set<String> getJsonFields() {
        // With only text in this map, the result is text plus whatever the parent reports, each
        // name kept once.
        Set fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        Set parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            fields.addAll(parentFields);
        }
        return fields;
    }

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> fieldMap;
        if (CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelDeserializer.fieldMap == null) {
            try {
                final ImmutableMap.Builder builder = new ImmutableMap.Builder();
                builder.put("text", FbJsonField.jsonField(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class.getDeclaredField("text")));
                CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelDeserializer.fieldMap = builder.build();
            }
            catch (final Exception ex) {
                // Rethrown unchecked, which leaves the map null and skips registration; from the
                // static block this makes class initialization fail with
                // ExceptionInInitializerError.
                throw Throwables.propagate(ex);
            }
            GlobalAutoGenDeserializerCache.register(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class, new CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelDeserializer());
        }
        // The local shadows the static field, which is why the right-hand side qualifies it with
        // the class name.
        fieldMap = CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelDeserializer.fieldMap;
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(final String s) {
        // Only a miss in this map consults super.getField.
        FbJsonField fbJsonField = getFieldMap().get(s);
        if (fbJsonField == null) {
            fbJsonField = super.getField(s);
        }
        return fbJsonField;
    }

    public CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelDeserializer() {
        this.init(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class);
    }

    @Override
    public Object deserialize(final JsonParser jsonParser, final DeserializationContext deserializationContext) throws IOException {
        Object objectOrArray = null;
        // With this parser feature the helper's parse reads the value; otherwise the parent's
        // generic deserialization does.
        if (usesJsonHelper(jsonParser)) {
            objectOrArray = CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModel__JsonHelper.parse(jsonParser);
        }
        else {
            objectOrArray = super.deserialize(jsonParser, deserializationContext);
        }
        return objectOrArray;
    }

    // Builds the field map and registers this deserializer on class load
    static {
        getFieldMap();
    }
}
