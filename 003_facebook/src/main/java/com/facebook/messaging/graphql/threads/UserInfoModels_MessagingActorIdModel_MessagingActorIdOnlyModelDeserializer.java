/*
 * Plugs UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel into Jackson
 * deserialization through FbJsonDeserializer. A reflection-built map links the JSON name
 * "__type__" to the declared field graphQLObjectType and "id" to the field id. getField checks
 * that map before the superclass. deserialize hands the parser to the model's JsonHelper.parse or
 * to the superclass, depending on usesJsonHelper. The map is built, and an instance registered,
 * while the class is initialized.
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

public class UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first getFieldMap call; afterwards it is one immutable map shared by every
     * instance.
     */
    private static Map<String, FbJsonField> fieldMap;

    // Builds the field map and registers this deserializer when the class loads.
    static {
        getFieldMap();
    }

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModelDeserializer.class) {
            // Only the first call builds the map and registers an instance; later calls return the
            // cached map.
            if (fieldMap == null) {
                try {
                    ImmutableMap.Builder builder = new ImmutableMap.Builder();
                    // Here the JSON key and the field name differ: "__type__" fills
                    // graphQLObjectType. A rename of either model field makes getDeclaredField
                    // throw, and because the static block makes the first call, class
                    // initialization fails.
                    builder.put("__type__", FbJsonField.jsonField(UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel.class.getDeclaredField("graphQLObjectType")));
                    builder.put("id", FbJsonField.jsonField(UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel.class.getDeclaredField("id")));
                    // build throws if a JSON name is repeated, so each key must be unique.
                    fieldMap = builder.build();
                } catch (Exception e) {
                    throw Throwables.propagate(e);
                }
                // Runs after fieldMap is set, so registration happens once.
                GlobalAutoGenDeserializerCache.register(UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel.class, new UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModelDeserializer.getFieldMap().get(str);
        // Names other than "__type__" and "id" fall back to the superclass lookup.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Returns a new HashSet holding "__type__" and "id" plus the superclass names when that set is
     * not null. Duplicate names collapse, and callers may change the result without affecting
     * fieldMap.
     */
    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModelDeserializer.getFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModelDeserializer() {
        init(UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // Either the JsonHelper reads the tokens directly, or the superclass deserializes the
        // value.
        return usesJsonHelper(jsonParser) ? UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModel__JsonHelper.parse(jsonParser) : super.deserialize(jsonParser, deserializationContext);
    }
}
