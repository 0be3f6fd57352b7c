/*
 * Lets the FbJsonDeserializer framework turn a response object into a
 * ThreadQueriesModels$MoreThreadsQueryModel. Class loading runs buildFieldMap once, which maps the
 * key message_threads to the model's messageThreads field and registers an instance with
 * GlobalAutoGenDeserializerCache. getField and getJsonFields read that map before the base class,
 * and deserialize picks the streaming helper or the base-class path for each parser.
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

public class ThreadQueriesModels_MoreThreadsQueryModelDeserializer extends FbJsonDeserializer {

    private static Map<String, FbJsonField> fieldMap = null;

    static {
        // If messageThreads is not a declared field, the propagated exception escapes this
        // initializer and the class fails to load.
        buildFieldMap();
    }

    private synchronized static Map<String, FbJsonField> buildFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<String, FbJsonField>();
                builder.put("message_threads", FbJsonField.jsonField(ThreadQueriesModels$MoreThreadsQueryModel.class.getDeclaredField("messageThreads")));
                fieldMap = builder.build();
            } catch(Exception ex) {
                throw Throwables.propagate(ex);
            }
            // This comes after fieldMap is set, so if creating the instance calls back into
            // buildFieldMap on this thread, the reentrant lock and non-null map return at once
            // rather than registering twice.
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MoreThreadsQueryModel.class, new ThreadQueriesModels_MoreThreadsQueryModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String str) {
        Map<String, FbJsonField> map = buildFieldMap();
        // Local keys win: message_threads resolves to messageThreads, and any other name goes to
        // the base class.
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
        // With a null base set the result is just {message_threads}.
        if (superClassSet != null) {
            set.addAll(superClassSet);
        }
        return set;
    }

    public ThreadQueriesModels_MoreThreadsQueryModelDeserializer() {
        init(ThreadQueriesModels$MoreThreadsQueryModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // parsers with IG_JSON_PARSER enabled go through the generated streaming helper
        if(usesJsonHelper(jsonParser)) {
            return ThreadQueriesModels_MoreThreadsQueryModel__JsonHelper.parse(jsonParser);
        } else {
            return super.deserialize(jsonParser, deserializationContext);
        }
    }
}
