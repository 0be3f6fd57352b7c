/*
 * Supplies the Jackson deserializer for the sticker model nested in message info. It keeps a
 * class-wide map from the single JSON key "id" to the model's declared id field, found by
 * reflection. The static initializer builds that map once and registers a fresh instance with
 * GlobalAutoGenDeserializerCache, and getField and getJsonFields read the same map. deserialize
 * hands parsing to the sticker JSON helper when usesJsonHelper says so, and otherwise to the
 * superclass.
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

public class ThreadQueriesModels_MessageInfoModel_StickerModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until buildFieldMap first runs, then an immutable one-entry map that is read only
     * through buildFieldMap.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        buildFieldMap();
    }

    /**
     * Synchronized with an inner null check, so the build and the registration run once per class.
     * A missing model field makes getDeclaredField throw, Throwables.propagate rethrows it
     * unchecked, class initialization fails and fieldMap stays null.
     */
    private static synchronized Map<String, FbJsonField> buildFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                builder.put("id", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$StickerModel.class.getDeclaredField("id")));
                fieldMap = builder.build();
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageInfoModel$StickerModel.class, new ThreadQueriesModels_MessageInfoModel_StickerModelDeserializer());
        }
        return fieldMap;
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = buildFieldMap().get(str);
        // Any key other than id falls back to the superclass lookup.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(buildFieldMap().keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ThreadQueriesModels_MessageInfoModel_StickerModelDeserializer() {
        init(ThreadQueriesModels$MessageInfoModel$StickerModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        return usesJsonHelper(jsonParser) ? ThreadQueriesModels_MessageInfoModel_StickerModel__JsonHelper.parse(jsonParser) : super.deserialize(jsonParser, deserializationContext);
    }
}
