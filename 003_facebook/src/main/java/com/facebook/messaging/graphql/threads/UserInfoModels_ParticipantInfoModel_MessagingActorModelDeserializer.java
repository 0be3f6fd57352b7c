/*
 * Connects ParticipantInfoModel's MessagingActorModel to the FbJsonDeserializer framework. A
 * static table maps "__type__", "name" and "id" to the graphQLObjectType, name and id fields by
 * reflection. The static initializer builds the table and registers an instance of this
 * deserializer in GlobalAutoGenDeserializerCache. getField and getJsonFields consult the table
 * before, or together with, the base class. deserialize uses
 * UserInfoModels_ParticipantInfoModel_MessagingActorModel__JsonHelper.parse or the base class's
 * generic path, depending on usesJsonHelper.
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

public class UserInfoModels_ParticipantInfoModel_MessagingActorModelDeserializer extends FbJsonDeserializer {
    /**
     * Assigned once inside the synchronized getFieldMap and only read afterwards.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        getFieldMap();
    }

    /**
     * Builds the table on the first call under the class lock. Reflection errors propagate
     * unchecked and leave fieldMap null.
     */
    private static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                // The JSON key "__type__" has no same-named field, so it is mapped explicitly to
                // graphQLObjectType.
                builder.put("__type__", FbJsonField.jsonField(UserInfoModels$ParticipantInfoModel$MessagingActorModel.class.getDeclaredField("graphQLObjectType")));
                builder.put("name", FbJsonField.jsonField(UserInfoModels$ParticipantInfoModel$MessagingActorModel.class.getDeclaredField("name")));
                builder.put("id", FbJsonField.jsonField(UserInfoModels$ParticipantInfoModel$MessagingActorModel.class.getDeclaredField("id")));
                fieldMap = builder.build();
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            // Registered after the table exists, so the cached instance can resolve every key
            // straight away.
            GlobalAutoGenDeserializerCache.register(UserInfoModels$ParticipantInfoModel$MessagingActorModel.class, new UserInfoModels_ParticipantInfoModel_MessagingActorModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String str) {
        // Falls back to the base class for keys outside these three.
        FbJsonField fbJsonField = (FbJsonField) getFieldMap().get(str);
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * A fresh mutable set holding these three keys plus whatever the base class reports, if that
     * is non-null.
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

    public UserInfoModels_ParticipantInfoModel_MessagingActorModelDeserializer() {
        init(UserInfoModels$ParticipantInfoModel$MessagingActorModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // The helper reads tokens directly. The base path fills fields through the table.
        if (usesJsonHelper(jsonParser)) {
            return UserInfoModels_ParticipantInfoModel_MessagingActorModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
