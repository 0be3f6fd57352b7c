/*
 * Registers with the FbJsonDeserializer framework how to build
 * ThreadQueriesModels$PinnedThreadsQueryModel, whose one mapped key, pinned_message_threads, fills
 * the pinnedMessageThreads field. The static initializer builds that map once and registers an
 * instance with GlobalAutoGenDeserializerCache. getField and getJsonFields answer from the map
 * first and then from the base class, and deserialize chooses between the streaming helper and the
 * base-class path for each parser.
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

public class ThreadQueriesModels_PinnedThreadsQueryModelDeserializer extends FbJsonDeserializer {

    private static Map<String, FbJsonField> fieldMap = null;

    static {
        // Running the build here ties the field check to class loading: if pinnedMessageThreads is
        // missing, the exception makes the class fail to initialize.
        buildFieldMap();
    }

    private synchronized static Map<String, FbJsonField> buildFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<String, FbJsonField>();
                builder.put("pinned_message_threads", FbJsonField.jsonField(ThreadQueriesModels$PinnedThreadsQueryModel.class.getDeclaredField("pinnedMessageThreads")));
                fieldMap = builder.build();
            } catch(Exception ex) {
                throw Throwables.propagate(ex);
            }
            // Placed after the map is assigned, so any re-entrant call to buildFieldMap during
            // construction finds a ready map.
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$PinnedThreadsQueryModel.class, new ThreadQueriesModels_PinnedThreadsQueryModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String str) {
        Map<String, FbJsonField> map = buildFieldMap();
        FbJsonField fbJsonField = (FbJsonField) map.get(str);
        if (fbJsonField == null)
            fbJsonField = super.getField(str);
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        Map<String, FbJsonField> map = buildFieldMap();
        set.addAll(map.keySet());
        Set<String> superClassSet = FbJsonDeserializer.getJsonFields();
        // Without base fields the result is {pinned_message_threads}.
        if (superClassSet != null) {
            set.addAll(superClassSet);
        }
        return set;
    }

    public ThreadQueriesModels_PinnedThreadsQueryModelDeserializer() {
        init(ThreadQueriesModels$PinnedThreadsQueryModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // parsers with IG_JSON_PARSER enabled go through the generated streaming helper
        if(usesJsonHelper(jsonParser)) {
            return ThreadQueriesModels_PinnedThreadsQueryModel__JsonHelper.parse(jsonParser);
        } else {
            return super.deserialize(jsonParser, deserializationContext);
        }
    }
}
