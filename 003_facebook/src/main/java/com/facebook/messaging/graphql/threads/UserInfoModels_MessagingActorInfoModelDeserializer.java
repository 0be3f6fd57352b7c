/*
 * Plugs MessagingActorInfoModel into the FbJsonDeserializer framework. A static table maps the
 * JSON key "messaging_actor" to the model's messagingActor field by reflection. The class
 * initializer builds that table and registers an instance of this deserializer in
 * GlobalAutoGenDeserializerCache. deserialize picks between
 * UserInfoModels_MessagingActorInfoModel__JsonHelper.parse and the base class's table-driven path,
 * depending on what usesJsonHelper reports for the parser.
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

public class UserInfoModels_MessagingActorInfoModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until getFieldMap first succeeds. After that it holds an immutable map from JSON key to
     * model field.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        getFieldMap();
    }

    /**
     * Synchronized so that concurrent first calls build the map and register the deserializer only
     * once. A missing declared field is rethrown unchecked by Throwables.propagate, which leaves
     * fieldMap null so a later call tries again.
     */
    private static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                builder.put("messaging_actor", FbJsonField.jsonField(UserInfoModels$MessagingActorInfoModel.class.getDeclaredField("messagingActor")));
                fieldMap = builder.build();
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            // Registration runs only after the map was built. Constructing the registered instance
            // calls init with the model class.
            GlobalAutoGenDeserializerCache.register(UserInfoModels$MessagingActorInfoModel.class, new UserInfoModels_MessagingActorInfoModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String str) {
        // Keys that are not in this table fall back to the base class's lookup.
        FbJsonField fbJsonField = (FbJsonField) getFieldMap().get(str);
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Returns a new mutable set on each call: the union of this table's keys and any keys the base
     * class reports. A null set from the base counts as none.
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

    public UserInfoModels_MessagingActorInfoModelDeserializer() {
        init(UserInfoModels$MessagingActorInfoModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        if (usesJsonHelper(jsonParser)) {
            return UserInfoModels_MessagingActorInfoModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
