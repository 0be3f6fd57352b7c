/*
 * Maps the JSON keys part, offset and length to the name-part model's declared fields. It sends
 * parsing either to the name-part JSON helper or to the parent class. The map is built once under
 * the class lock, and that first build registers a new instance of this deserializer for the model
 * in the global cache. The name deserializer names this model as the element type of its parts
 * field.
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

public class CommonGraphQL2Models_DefaultNamePartFieldsModelDeserializer extends FbJsonDeserializer {

    private static Map<String, FbJsonField> fieldMap;

    public static Set<String> getJsonFields() {
        // Builds a fresh set on each call. Reading the map here also triggers the one-time build
        // and registration if it has not happened yet.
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
        if (CommonGraphQL2Models_DefaultNamePartFieldsModelDeserializer.fieldMap == null) {
            try {
                final ImmutableMap.Builder builder = new ImmutableMap.Builder();
                // Each key's field name must match a declared field of the model, or
                // getDeclaredField throws and nothing is registered.
                builder.put("part", FbJsonField.jsonField(CommonGraphQL2Models$DefaultNamePartFieldsModel.class.getDeclaredField("part")));
                builder.put("offset", FbJsonField.jsonField(CommonGraphQL2Models$DefaultNamePartFieldsModel.class.getDeclaredField("offset")));
                builder.put("length", FbJsonField.jsonField(CommonGraphQL2Models$DefaultNamePartFieldsModel.class.getDeclaredField("length")));
                CommonGraphQL2Models_DefaultNamePartFieldsModelDeserializer.fieldMap = builder.build();
            }
            catch (final Exception ex) {
                throw Throwables.propagate(ex);
            }
            // Runs only after the map has been assigned, and only on the first build; the new
            // instance's constructor passes the model class to init.
            GlobalAutoGenDeserializerCache.register(CommonGraphQL2Models$DefaultNamePartFieldsModel.class, new CommonGraphQL2Models_DefaultNamePartFieldsModelDeserializer());
        }
        fieldMap = CommonGraphQL2Models_DefaultNamePartFieldsModelDeserializer.fieldMap;
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(final String s) {
        FbJsonField fbJsonField = getFieldMap().get(s);
        if (fbJsonField == null) {
            fbJsonField = super.getField(s);
        }
        return fbJsonField;
    }

    public CommonGraphQL2Models_DefaultNamePartFieldsModelDeserializer() {
        this.init(CommonGraphQL2Models$DefaultNamePartFieldsModel.class);
    }

    @Override
    public Object deserialize(final JsonParser jsonParser, final DeserializationContext deserializationContext) throws IOException {
        Object objectOrArray = null;
        // usesJsonHelper decides, for each parser, which of the two paths reads the value.
        if (usesJsonHelper(jsonParser)) {
            objectOrArray = CommonGraphQL2Models_DefaultNamePartFieldsModel__JsonHelper.parse(jsonParser);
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
