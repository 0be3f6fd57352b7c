/*
 * Supplies the Jackson deserializer for the original-dimensions model of a video attachment,
 * mapping the JSON keys "x" and "y" onto the model's fields of the same names. The map is built
 * once in the static initializer, which also registers an instance with
 * GlobalAutoGenDeserializerCache. deserialize uses the dimensions JSON helper when usesJsonHelper
 * allows it and the superclass path otherwise.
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

public class ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModelDeserializer extends FbJsonDeserializer {
    /**
     * Holds the two-entry map once built. It is null before that and after a failed build.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        buildFieldMap();
    }

    /**
     * Synchronized with an inner null check, so concurrent first calls build and register only
     * once. A missing x or y field aborts class initialization through Throwables.propagate.
     */
    private static synchronized Map<String, FbJsonField> buildFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                builder.put("x", FbJsonField.jsonField(ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel.class.getDeclaredField("x")));
                builder.put("y", FbJsonField.jsonField(ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel.class.getDeclaredField("y")));
                fieldMap = builder.build();
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel.class, new ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModelDeserializer());
        }
        return fieldMap;
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = buildFieldMap().get(str);
        // Any key other than x or y is looked up in the superclass.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Builds a fresh set on each call, so callers may change it without touching the map.
        // Superclass keys are added when that set is not null.
        Set fields = Sets.newHashSet();
        fields.addAll(buildFieldMap().keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModelDeserializer() {
        init(ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // When usesJsonHelper is false, the superclass deserialize runs with the same parser and
        // context.
        return usesJsonHelper(jsonParser) ? ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModel__JsonHelper.parse(jsonParser) : super.deserialize(jsonParser, deserializationContext);
    }
}
