/*
 * Hooks PartsModel into the FbJsonDeserializer framework. A static table maps the JSON keys
 * "part", "offset" and "length" to same-named model fields by reflection. The static initializer
 * builds the table and registers an instance of this deserializer in
 * GlobalAutoGenDeserializerCache. getField and getJsonFields read the table and fall back to, or
 * merge with, the base class. deserialize sends the parser either to
 * UserInfoModels_NameFieldsModel_PartsModel__JsonHelper.parse or to the base class's table-driven
 * path.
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

public class UserInfoModels_NameFieldsModel_PartsModelDeserializer extends FbJsonDeserializer {
    /**
     * Stays null until getFieldMap finishes building it. After that it holds three entries.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        getFieldMap();
    }

    /**
     * Synchronized lazy initialization: the first caller builds the map and registers the
     * deserializer, and later callers only read it. Reflection failures become unchecked
     * exceptions through Throwables.propagate.
     */
    private static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                // Each entry binds a JSON key to the declared field via FbJsonField.jsonField.
                // Here the key and field names happen to match.
                builder.put("part", FbJsonField.jsonField(UserInfoModels$NameFieldsModel$PartsModel.class.getDeclaredField("part")));
                builder.put("offset", FbJsonField.jsonField(UserInfoModels$NameFieldsModel$PartsModel.class.getDeclaredField("offset")));
                builder.put("length", FbJsonField.jsonField(UserInfoModels$NameFieldsModel$PartsModel.class.getDeclaredField("length")));
                fieldMap = builder.build();
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            // Runs once, after the map exists. The new instance's constructor calls init with the
            // model class.
            GlobalAutoGenDeserializerCache.register(UserInfoModels$NameFieldsModel$PartsModel.class, new UserInfoModels_NameFieldsModel_PartsModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String str) {
        // A miss in this table is answered by the base class rather than returning null straight
        // away.
        FbJsonField fbJsonField = (FbJsonField) getFieldMap().get(str);
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Gives a new set on each call holding the three keys above plus any keys the base class
     * returns. A null base set adds nothing.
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

    public UserInfoModels_NameFieldsModel_PartsModelDeserializer() {
        init(UserInfoModels$NameFieldsModel$PartsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // The helper path parses tokens directly. Otherwise the base class fills fields through
        // the table.
        if (usesJsonHelper(jsonParser)) {
            return UserInfoModels_NameFieldsModel_PartsModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
