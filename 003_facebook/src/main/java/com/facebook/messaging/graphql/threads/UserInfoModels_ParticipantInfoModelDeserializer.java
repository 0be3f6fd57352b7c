/*
 * Ties ParticipantInfoModel into the FbJsonDeserializer framework. A static table maps the JSON
 * keys "email" and "messaging_actor" to the model's email and messagingActor fields by reflection.
 * The class initializer builds the table once and registers an instance of this deserializer in
 * GlobalAutoGenDeserializerCache. deserialize uses
 * UserInfoModels_ParticipantInfoModel__JsonHelper.parse when usesJsonHelper is true and the base
 * class's table-driven path otherwise.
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

public class UserInfoModels_ParticipantInfoModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first successful getFieldMap call. After that it is an immutable two-entry
     * map.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        getFieldMap();
    }

    /**
     * Synchronized, so the table is built and the deserializer registered once even under
     * concurrent first use. A missing field makes the builder fail, and the failure is rethrown as
     * an unchecked exception.
     */
    private static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                builder.put("email", FbJsonField.jsonField(UserInfoModels$ParticipantInfoModel.class.getDeclaredField("email")));
                // The JSON key uses underscores while the field uses camel case. The map is the
                // only thing linking the two names.
                builder.put("messaging_actor", FbJsonField.jsonField(UserInfoModels$ParticipantInfoModel.class.getDeclaredField("messagingActor")));
                fieldMap = builder.build();
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            // Happens only after fieldMap is set. The new instance runs init for the model class
            // in its constructor.
            GlobalAutoGenDeserializerCache.register(UserInfoModels$ParticipantInfoModel.class, new UserInfoModels_ParticipantInfoModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String str) {
        // Keys this table lacks are resolved by the base class.
        FbJsonField fbJsonField = (FbJsonField) getFieldMap().get(str);
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Combines this table's keys with the base class's keys into a new mutable set. A null base
     * result is skipped.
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

    public UserInfoModels_ParticipantInfoModelDeserializer() {
        init(UserInfoModels$ParticipantInfoModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // Either path produces a ParticipantInfoModel. usesJsonHelper alone decides which one
        // runs.
        if (usesJsonHelper(jsonParser)) {
            return UserInfoModels_ParticipantInfoModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
