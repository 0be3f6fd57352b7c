/*
 * Registers NameFieldsModel with the FbJsonDeserializer framework through a reflective table of
 * two keys: "text" for the text field and "parts" for the parts list. The static initializer
 * builds the table once and registers an instance of this deserializer in
 * GlobalAutoGenDeserializerCache. getField serves lookups from the table and defers unknown keys
 * to the base class. deserialize uses UserInfoModels_NameFieldsModel__JsonHelper.parse when
 * usesJsonHelper is true and the base class's generic path otherwise.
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

public class UserInfoModels_NameFieldsModelDeserializer extends FbJsonDeserializer {
    /**
     * Written only inside the synchronized getFieldMap. Once built it is an ImmutableMap and is
     * never replaced.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        getFieldMap();
    }

    /**
     * Lazily builds the table under the class lock. If a declared field is missing, the reflection
     * error is rethrown unchecked and no deserializer is registered.
     */
    private static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                builder.put("text", FbJsonField.jsonField(UserInfoModels$NameFieldsModel.class.getDeclaredField("text")));
                // The extra argument names the element class of the "parts" list, so the
                // table-driven path knows what to build for each element. "text" is a plain value
                // and needs none.
                builder.put("parts", FbJsonField.jsonField(UserInfoModels$NameFieldsModel.class.getDeclaredField("parts"), UserInfoModels$NameFieldsModel$PartsModel.class));
                fieldMap = builder.build();
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            // Registration happens after the map is assigned, so a deserializer found in the cache
            // always has its table ready.
            GlobalAutoGenDeserializerCache.register(UserInfoModels$NameFieldsModel.class, new UserInfoModels_NameFieldsModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String str) {
        // A key missing from this table, for example "id", is looked up in the base class instead.
        FbJsonField fbJsonField = (FbJsonField) getFieldMap().get(str);
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * The union of this table's keys and the base class's keys, in a fresh HashSet so callers may
     * modify it.
     */
    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public UserInfoModels_NameFieldsModelDeserializer() {
        init(UserInfoModels$NameFieldsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // Both paths return a NameFieldsModel. Which one runs depends only on usesJsonHelper.
        if (usesJsonHelper(jsonParser)) {
            return UserInfoModels_NameFieldsModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
