/*
 * Plugs UserInfoModels$MessagingActorIdModel into Jackson deserialization through
 * FbJsonDeserializer. Its reflection-built map holds a single entry, linking
 * "messaging_actor_id_only" to the model's declared field messagingActorIdOnly. getField consults
 * that map before the superclass. deserialize passes the parser to the model's JsonHelper.parse or
 * to the superclass, depending on what usesJsonHelper answers.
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

public class UserInfoModels_MessagingActorIdModelDeserializer extends FbJsonDeserializer {
    /**
     * Stays null until getFieldMap first runs; afterwards it is one immutable map shared by all
     * instances.
     */
    private static Map<String, FbJsonField> fieldMap;

    // Builds the field map and registers this deserializer when the class loads.
    static {
        getFieldMap();
    }

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (UserInfoModels_MessagingActorIdModelDeserializer.class) {
            // The map is built and an instance registered only on the first call; every later call
            // reuses the stored map.
            if (fieldMap == null) {
                try {
                    ImmutableMap.Builder builder = new ImmutableMap.Builder();
                    // Throws if the model field messagingActorIdOnly is renamed or removed.
                    // Throwables.propagate makes the error unchecked, and because the static block
                    // makes this first call, the class fails to initialize.
                    builder.put("messaging_actor_id_only", FbJsonField.jsonField(UserInfoModels$MessagingActorIdModel.class.getDeclaredField("messagingActorIdOnly")));
                    fieldMap = builder.build();
                } catch (Exception e) {
                    throw Throwables.propagate(e);
                }
                // Runs after fieldMap is assigned, so this registration happens once.
                GlobalAutoGenDeserializerCache.register(UserInfoModels$MessagingActorIdModel.class, new UserInfoModels_MessagingActorIdModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) UserInfoModels_MessagingActorIdModelDeserializer.getFieldMap().get(str);
        // Every name other than "messaging_actor_id_only" goes to the superclass lookup.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Returns a new HashSet of the single local name plus the superclass names when that set is
     * not null. Changing the result does not affect fieldMap.
     */
    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(UserInfoModels_MessagingActorIdModelDeserializer.getFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public UserInfoModels_MessagingActorIdModelDeserializer() {
        init(UserInfoModels$MessagingActorIdModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // The JsonHelper path reads the tokens directly; otherwise the superclass deserializes the
        // value.
        return usesJsonHelper(jsonParser) ? UserInfoModels_MessagingActorIdModel__JsonHelper.parse(jsonParser) : super.deserialize(jsonParser, deserializationContext);
    }
}
