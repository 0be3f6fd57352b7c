/*
 * Maps the JSON keys uri, name, width and height to the matching declared fields of the icon
 * model. It sends parsing either to the icon JSON helper or to the parent class. getFieldMap
 * builds that map once under the class lock, and on that first build only it registers a new
 * instance of this deserializer for the model in the global cache. getField and getJsonFields both
 * read the same map.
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

public class CommonGraphQL2Models_DefaultIconFieldsModelDeserializer extends FbJsonDeserializer {

    private static Map<String, FbJsonField> fieldMap;

    public static Set<String> getJsonFields() {
        // A new mutable set is built on every call, and a name that appears both here and in the
        // parent's set is kept once.
        Set fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        Set parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            fields.addAll(parentFields);
        }
        return fields;
    }

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        // This local shadows the static field of the same name, so the static one has to be
        // reached through the class name.
        Map<String, FbJsonField> fieldMap;
        if (CommonGraphQL2Models_DefaultIconFieldsModelDeserializer.fieldMap == null) {
            try {
                final ImmutableMap.Builder builder = new ImmutableMap.Builder();
                // getDeclaredField throws if the model has no field of that name, so renaming a
                // model field without changing this string breaks the whole build.
                builder.put("uri", FbJsonField.jsonField(CommonGraphQL2Models$DefaultIconFieldsModel.class.getDeclaredField("uri")));
                builder.put("name", FbJsonField.jsonField(CommonGraphQL2Models$DefaultIconFieldsModel.class.getDeclaredField("name")));
                builder.put("width", FbJsonField.jsonField(CommonGraphQL2Models$DefaultIconFieldsModel.class.getDeclaredField("width")));
                builder.put("height", FbJsonField.jsonField(CommonGraphQL2Models$DefaultIconFieldsModel.class.getDeclaredField("height")));
                CommonGraphQL2Models_DefaultIconFieldsModelDeserializer.fieldMap = builder.build();
            }
            catch (final Exception ex) {
                // The failure is rethrown unchecked, which leaves the static map null and skips
                // registration. When this runs from the static block, it surfaces as an
                // ExceptionInInitializerError.
                throw Throwables.propagate(ex);
            }
            GlobalAutoGenDeserializerCache.register(CommonGraphQL2Models$DefaultIconFieldsModel.class, new CommonGraphQL2Models_DefaultIconFieldsModelDeserializer());
        }
        fieldMap = CommonGraphQL2Models_DefaultIconFieldsModelDeserializer.fieldMap;
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(final String s) {
        // Names found in this map win, and only names missing here are resolved by the parent.
        FbJsonField fbJsonField = getFieldMap().get(s);
        if (fbJsonField == null) {
            fbJsonField = super.getField(s);
        }
        return fbJsonField;
    }

    public CommonGraphQL2Models_DefaultIconFieldsModelDeserializer() {
        this.init(CommonGraphQL2Models$DefaultIconFieldsModel.class);
    }

    @Override
    public Object deserialize(final JsonParser jsonParser, final DeserializationContext deserializationContext) throws IOException {
        Object objectOrArray = null;
        if (usesJsonHelper(jsonParser)) {
            objectOrArray = CommonGraphQL2Models_DefaultIconFieldsModel__JsonHelper.parse(jsonParser);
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
