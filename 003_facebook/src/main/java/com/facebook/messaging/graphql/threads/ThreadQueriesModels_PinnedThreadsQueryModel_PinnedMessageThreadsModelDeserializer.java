/*
 * Describes to the FbJsonDeserializer framework the JSON form of
 * ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel, the object under
 * pinned_message_threads. buildFieldMap runs once at class load, maps update_time and nodes to the
 * updateTime and nodes fields, and registers an instance with GlobalAutoGenDeserializerCache.
 * getField and getJsonFields consult that map before the base class, and deserialize either
 * streams through the helper or defers to the base class.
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

public class ThreadQueriesModels_PinnedThreadsQueryModel_PinnedMessageThreadsModelDeserializer extends FbJsonDeserializer {

    /**
     * Assigned once under the class lock in buildFieldMap and immutable afterwards, so reads need
     * no copying.
     */
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        buildFieldMap();
    }

    private synchronized static Map<String, FbJsonField> buildFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<String, FbJsonField>();
                builder.put("update_time", FbJsonField.jsonField(ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel.class.getDeclaredField("updateTime")));
                // Only nodes also passes ThreadQueriesModels$ThreadInfoModel.class, matching the
                // element type the streaming helper builds for that list; update_time is a plain
                // field.
                builder.put("nodes", FbJsonField.jsonField(ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel.class.getDeclaredField("nodes"), ThreadQueriesModels$ThreadInfoModel.class));
                fieldMap = builder.build();
            } catch(Exception ex) {
                // Converts the checked reflection exception to an unchecked one; here that aborts
                // class initialization before anything is registered.
                throw Throwables.propagate(ex);
            }
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel.class, new ThreadQueriesModels_PinnedThreadsQueryModel_PinnedMessageThreadsModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String str) {
        Map<String, FbJsonField> map = buildFieldMap();
        FbJsonField fbJsonField = (FbJsonField) map.get(str);
        // Keys other than update_time and nodes are resolved by the base class.
        if (fbJsonField == null)
            fbJsonField = super.getField(str);
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        Map<String, FbJsonField> map = buildFieldMap();
        set.addAll(map.keySet());
        // The keys are merged into a new set, so the map's immutable key set is never exposed.
        Set<String> superClassSet = FbJsonDeserializer.getJsonFields();
        if (superClassSet != null) {
            set.addAll(superClassSet);
        }
        return set;
    }

    public ThreadQueriesModels_PinnedThreadsQueryModel_PinnedMessageThreadsModelDeserializer() {
        init(ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // parsers with IG_JSON_PARSER enabled go through the generated streaming helper
        if(usesJsonHelper(jsonParser)) {
            return ThreadQueriesModels_PinnedThreadsQueryModel_PinnedMessageThreadsModel__JsonHelper.parse(jsonParser);
        } else {
            return super.deserialize(jsonParser, deserializationContext);
        }
    }
}
