/*
 * Plugs ThreadQueriesModels$VideoCallLogModel into Jackson deserialization through
 * FbJsonDeserializer. A lazily built map ties the JSON names "duration_video_call" and
 * "start_time_video_call" to the model's declared fields by reflection. getField answers lookups
 * from that map before asking the superclass. deserialize passes the parser either to the model's
 * JsonHelper.parse or to the superclass, depending on usesJsonHelper.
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

public class ThreadQueriesModels_VideoCallLogModelDeserializer extends FbJsonDeserializer {
    /**
     * Stays null until the first getFieldMap call and then holds one immutable map shared by every
     * instance.
     */
    private static Map<String, FbJsonField> fieldMap;

    // Builds the field map and registers this deserializer when the class loads.
    static {
        getFieldMap();
    }

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ThreadQueriesModels_VideoCallLogModelDeserializer.class) {
            // The map is built and the deserializer registered only on the first call; later calls
            // return the cached map.
            if (fieldMap == null) {
                try {
                    ImmutableMap.Builder builder = new ImmutableMap.Builder();
                    // getDeclaredField throws if the model field is renamed or removed.
                    // Throwables.propagate rethrows the error unchecked, and because the static
                    // block makes the first call, class initialization itself fails.
                    builder.put("duration_video_call", FbJsonField.jsonField(ThreadQueriesModels$VideoCallLogModel.class.getDeclaredField("durationVideoCall")));
                    builder.put("start_time_video_call", FbJsonField.jsonField(ThreadQueriesModels$VideoCallLogModel.class.getDeclaredField("startTimeVideoCall")));
                    // ImmutableMap.Builder.build throws if two entries share a JSON name, so each
                    // key must be unique.
                    fieldMap = builder.build();
                } catch (Exception e) {
                    throw Throwables.propagate(e);
                }
                // Runs after fieldMap is assigned, so a later call skips this block and
                // registration happens once.
                GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$VideoCallLogModel.class, new ThreadQueriesModels_VideoCallLogModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) ThreadQueriesModels_VideoCallLogModelDeserializer.getFieldMap().get(str);
        // A name missing from the local map falls back to the superclass lookup.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Returns a new HashSet of the local JSON names, plus the superclass names when that set is
     * not null. Duplicate names collapse, and changing the result does not affect fieldMap.
     */
    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(ThreadQueriesModels_VideoCallLogModelDeserializer.getFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ThreadQueriesModels_VideoCallLogModelDeserializer() {
        init(ThreadQueriesModels$VideoCallLogModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // The JsonHelper path reads the tokens directly; otherwise the superclass handles the
        // value.
        return usesJsonHelper(jsonParser) ? ThreadQueriesModels_VideoCallLogModel__JsonHelper.parse(jsonParser) : super.deserialize(jsonParser, deserializationContext);
    }
}
