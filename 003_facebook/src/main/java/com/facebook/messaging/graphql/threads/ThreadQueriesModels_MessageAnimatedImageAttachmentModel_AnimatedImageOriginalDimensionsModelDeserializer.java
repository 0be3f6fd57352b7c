/*
 * Deserializer for the original-dimensions model of an animated image attachment, which maps the
 * JSON keys "x" and "y" to fields of the same names by reflection. The field map is built once,
 * when the class loads, and that build passes a new instance to
 * GlobalAutoGenDeserializerCache.register. deserialize then goes either to the dimensions JSON
 * helper or to the base deserializer.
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

public class ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        getFieldMap();
    }

    /**
     * Checked under the class lock: the first call builds the map, and later calls return the same
     * immutable map.
     */
    private static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModelDeserializer.class) {
            if (fieldMap == null) {
                try {
                    ImmutableMap.Builder builder = new ImmutableMap.Builder();
                    // If field x or y is renamed on the model, getDeclaredField fails and
                    // initialisation of this deserializer class throws.
                    builder.put("x", FbJsonField.jsonField(ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.class.getDeclaredField("x")));
                    builder.put("y", FbJsonField.jsonField(ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.class.getDeclaredField("y")));
                    fieldMap = builder.build();
                    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.class, new ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModelDeserializer());
                } catch (Exception e) {
                    throw Throwables.propagate(e);
                }
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) getFieldMap().get(str);
        // Only "x" and "y" are answered here; other keys go to the base class.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // The union of the two local keys and the base class's static set; the base set is skipped
        // when it is null.
        Set fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        Set inheritedFields = FbJsonDeserializer.getJsonFields();
        if (inheritedFields != null) {
            fields.addAll(inheritedFields);
        }
        return fields;
    }

    public ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModelDeserializer() {
        init(ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // Same dispatch as the other model deserializers: usesJsonHelper decides between the
        // helper's parse and the base path.
        return usesJsonHelper(jsonParser) ? ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModel__JsonHelper.parse(jsonParser) : super.deserialize(jsonParser, deserializationContext);
    }
}
