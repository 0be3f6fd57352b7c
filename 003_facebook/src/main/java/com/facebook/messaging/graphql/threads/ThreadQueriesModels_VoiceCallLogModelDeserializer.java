/*
 * Plugs ThreadQueriesModels$VoiceCallLogModel into Jackson deserialization through
 * FbJsonDeserializer. A map built by reflection on first use links "duration_voice_call" and
 * "start_time_voice_call" to the model's declared fields. getField consults that map before the
 * superclass. deserialize sends the parser to the model's JsonHelper.parse or to the superclass,
 * depending on what usesJsonHelper answers.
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

public class ThreadQueriesModels_VoiceCallLogModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until getFieldMap first runs, then one immutable map shared by all instances.
     */
    private static Map<String, FbJsonField> fieldMap;

    // Builds the field map and registers this deserializer when the class loads.
    static {
        getFieldMap();
    }

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ThreadQueriesModels_VoiceCallLogModelDeserializer.class) {
            // Only the first call builds the map and registers an instance; every later call
            // reuses the stored map.
            if (fieldMap == null) {
                try {
                    ImmutableMap.Builder builder = new ImmutableMap.Builder();
                    // A renamed or removed model field makes getDeclaredField throw.
                    // Throwables.propagate turns the error into an unchecked exception, and since
                    // the static block makes the first call, the class then fails to initialize.
                    builder.put("duration_voice_call", FbJsonField.jsonField(ThreadQueriesModels$VoiceCallLogModel.class.getDeclaredField("durationVoiceCall")));
                    builder.put("start_time_voice_call", FbJsonField.jsonField(ThreadQueriesModels$VoiceCallLogModel.class.getDeclaredField("startTimeVoiceCall")));
                    // build throws on a repeated JSON name, so each key must appear once.
                    fieldMap = builder.build();
                } catch (Exception e) {
                    throw Throwables.propagate(e);
                }
                // Placed after fieldMap is set, which keeps this block from running a second time.
                GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$VoiceCallLogModel.class, new ThreadQueriesModels_VoiceCallLogModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) ThreadQueriesModels_VoiceCallLogModelDeserializer.getFieldMap().get(str);
        // Names unknown here are looked up in the superclass.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Builds a new set from the local JSON names and, when not null, the superclass set. A name
     * found in both appears once, and callers may change the result without affecting fieldMap.
     */
    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(ThreadQueriesModels_VoiceCallLogModelDeserializer.getFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ThreadQueriesModels_VoiceCallLogModelDeserializer() {
        init(ThreadQueriesModels$VoiceCallLogModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // Either the JsonHelper reads the tokens directly, or the superclass deserializes the
        // value.
        return usesJsonHelper(jsonParser) ? ThreadQueriesModels_VoiceCallLogModel__JsonHelper.parse(jsonParser) : super.deserialize(jsonParser, deserializationContext);
    }
}
