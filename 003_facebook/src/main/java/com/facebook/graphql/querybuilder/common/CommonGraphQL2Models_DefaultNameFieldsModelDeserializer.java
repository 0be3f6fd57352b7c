/*
 * Maps the JSON keys text, locale and parts to the name model's declared fields. It sends parsing
 * either to the name JSON helper or to the parent class. The map is built once under the class
 * lock, and that first build also registers a new instance of this deserializer for the model in
 * the global cache.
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

public class CommonGraphQL2Models_DefaultNameFieldsModelDeserializer extends FbJsonDeserializer {

    private static Map<String, FbJsonField> fieldMap;

    public static Set<String> getJsonFields() {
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
        // The check runs under the class lock, so concurrent first calls build and register only
        // once, and later calls return the same map.
        if (CommonGraphQL2Models_DefaultNameFieldsModelDeserializer.fieldMap == null) {
            try {
                final ImmutableMap.Builder builder = new ImmutableMap.Builder();
                builder.put("text", FbJsonField.jsonField(CommonGraphQL2Models$DefaultNameFieldsModel.class.getDeclaredField("text")));
                builder.put("locale", FbJsonField.jsonField(CommonGraphQL2Models$DefaultNameFieldsModel.class.getDeclaredField("locale")));
                // parts holds a list, so its entry also carries the element class, the name-part
                // model, which has its own deserializer and helper.
                builder.put("parts", FbJsonField.jsonField(CommonGraphQL2Models$DefaultNameFieldsModel.class.getDeclaredField("parts"), CommonGraphQL2Models$DefaultNamePartFieldsModel.class));
                CommonGraphQL2Models_DefaultNameFieldsModelDeserializer.fieldMap = builder.build();
            }
            catch (final Exception ex) {
                throw Throwables.propagate(ex);
            }
            GlobalAutoGenDeserializerCache.register(CommonGraphQL2Models$DefaultNameFieldsModel.class, new CommonGraphQL2Models_DefaultNameFieldsModelDeserializer());
        }
        // Copies the static field into the local that shadows it, because the bare name here means
        // the local.
        fieldMap = CommonGraphQL2Models_DefaultNameFieldsModelDeserializer.fieldMap;
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(final String s) {
        // Entries in this map take priority, and names not found here fall through to
        // super.getField.
        FbJsonField fbJsonField = getFieldMap().get(s);
        if (fbJsonField == null) {
            fbJsonField = super.getField(s);
        }
        return fbJsonField;
    }

    public CommonGraphQL2Models_DefaultNameFieldsModelDeserializer() {
        this.init(CommonGraphQL2Models$DefaultNameFieldsModel.class);
    }

    @Override
    public Object deserialize(final JsonParser jsonParser, final DeserializationContext deserializationContext) throws IOException {
        Object objectOrArray = null;
        if (usesJsonHelper(jsonParser)) {
            objectOrArray = CommonGraphQL2Models_DefaultNameFieldsModel__JsonHelper.parse(jsonParser);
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
