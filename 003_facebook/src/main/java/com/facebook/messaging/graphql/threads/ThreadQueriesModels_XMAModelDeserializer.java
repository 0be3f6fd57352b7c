/*
 * Plugs ThreadQueriesModels$XMAModel into Jackson deserialization through FbJsonDeserializer. A
 * reflection-built map links the JSON names "id", "is_forwardable" and "story_attachment" to the
 * model's declared fields. getField checks that map before the superclass. deserialize hands the
 * parser to the model's JsonHelper.parse or to the superclass, depending on usesJsonHelper.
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

public class ThreadQueriesModels_XMAModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first getFieldMap call; afterwards it is one immutable map used by every
     * instance.
     */
    private static Map<String, FbJsonField> fieldMap;

    // Builds the field map and registers this deserializer when the class loads.
    static {
        getFieldMap();
    }

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ThreadQueriesModels_XMAModelDeserializer.class) {
            // The map is built and an instance registered on the first call only; later calls
            // return the cached map.
            if (fieldMap == null) {
                try {
                    ImmutableMap.Builder builder = new ImmutableMap.Builder();
                    // If any of these model fields is renamed or removed, getDeclaredField throws.
                    // Throwables.propagate rethrows the error unchecked, and class initialization
                    // fails because the static block makes the first call.
                    builder.put("id", FbJsonField.jsonField(ThreadQueriesModels$XMAModel.class.getDeclaredField("id")));
                    builder.put("is_forwardable", FbJsonField.jsonField(ThreadQueriesModels$XMAModel.class.getDeclaredField("isForwardable")));
                    builder.put("story_attachment", FbJsonField.jsonField(ThreadQueriesModels$XMAModel.class.getDeclaredField("storyAttachment")));
                    // build rejects duplicate keys, so each JSON name must be listed once.
                    fieldMap = builder.build();
                } catch (Exception e) {
                    throw Throwables.propagate(e);
                }
                // Runs after fieldMap is assigned, so this registration happens once.
                GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$XMAModel.class, new ThreadQueriesModels_XMAModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) ThreadQueriesModels_XMAModelDeserializer.getFieldMap().get(str);
        // Any name not mapped here is left to the superclass lookup.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Returns a new HashSet holding the three local names plus the superclass names when that set
     * is not null. Shared names appear once, and the result can be changed without touching
     * fieldMap.
     */
    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(ThreadQueriesModels_XMAModelDeserializer.getFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ThreadQueriesModels_XMAModelDeserializer() {
        init(ThreadQueriesModels$XMAModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // The JsonHelper path reads the tokens directly; otherwise the superclass deserializes the
        // value.
        return usesJsonHelper(jsonParser) ? ThreadQueriesModels_XMAModel__JsonHelper.parse(jsonParser) : super.deserialize(jsonParser, deserializationContext);
    }
}
