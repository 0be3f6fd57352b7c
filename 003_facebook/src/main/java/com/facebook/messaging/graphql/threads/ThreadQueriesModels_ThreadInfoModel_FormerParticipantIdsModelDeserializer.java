/*
 * Deserializes the former participant ids model, choosing between the generated streaming helper
 * and the reflective base deserializer. A static table, built once under the class lock, binds the
 * JSON key "nodes" to the model's declared nodes field with messaging actor id elements. Building
 * that table also registers an instance with the global deserializer cache. Field lookups and the
 * field-name listing consult the table first and fall back to the base class.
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

public class ThreadQueriesModels_ThreadInfoModel_FormerParticipantIdsModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first successful build and then fixed, which keeps cache registration to a
     * single run.
     */
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        // Triggers the table build and cache registration when the class loads, so the
        // deserializer is registered without any explicit setup call.
        getFieldMap();
    }

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ThreadQueriesModels_ThreadInfoModel_FormerParticipantIdsModelDeserializer.class) {
            if (fieldMap == null) {
                try {
                    ImmutableMap.Builder builder = new ImmutableMap.Builder();
                    // Fails with a reflection error if the model class declares no field called
                    // nodes.
                    builder.put("nodes", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel.class.getDeclaredField("nodes"), UserInfoModels$MessagingActorIdModel.class));
                    fieldMap = builder.build();
                } catch (Exception e) {
                    // The error is rethrown unchecked; because fieldMap stays null and
                    // registration is skipped, a later call repeats the attempt.
                    throw Throwables.propagate(e);
                }
                GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel.class, new ThreadQueriesModels_ThreadInfoModel_FormerParticipantIdsModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) getFieldMap().get(str);
        // Only "nodes" is answered locally; every other key goes to the base class.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            // A null base set is tolerated, leaving just "nodes" in the result.
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ThreadQueriesModels_ThreadInfoModel_FormerParticipantIdsModelDeserializer() {
        init(ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // Helper-capable parsers take the streaming path, which never touches the context.
        if (usesJsonHelper(jsonParser)) {
            return ThreadQueriesModels_ThreadInfoModel_FormerParticipantIdsModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
