/*
 * Deserializer for the animated image attachment model, which maps ten JSON keys to model fields
 * by reflection: "__type__" to graphQLObjectType and nine image keys to their camel-case fields.
 * The map is built once, when the class loads, and that build also passes a new instance to
 * GlobalAutoGenDeserializerCache.register. getField looks in the map before the base class.
 * deserialize hands off either to the attachment JSON helper or to the base deserializer. The ten
 * keys are the same ones the attachment JSON helper's parseField handles.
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

public class ThreadQueriesModels_MessageAnimatedImageAttachmentModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until getFieldMap first succeeds; after that it holds an immutable map that every call
     * returns.
     */
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        // Building at class load means a failed reflection lookup surfaces as an initialisation
        // error of this class rather than at the first parse.
        getFieldMap();
    }

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ThreadQueriesModels_MessageAnimatedImageAttachmentModelDeserializer.class) {
            if (fieldMap == null) {
                try {
                    ImmutableMap.Builder builder = new ImmutableMap.Builder();
                    // Each key is resolved with getDeclaredField on the model class, so the Java
                    // field names listed here have to exist exactly. The JSON key and the field
                    // name differ, as "__type__" maps to graphQLObjectType.
                    builder.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$MessageAnimatedImageAttachmentModel.class.getDeclaredField("graphQLObjectType")));
                    builder.put("animated_image_original_dimensions", FbJsonField.jsonField(ThreadQueriesModels$MessageAnimatedImageAttachmentModel.class.getDeclaredField("animatedImageOriginalDimensions")));
                    builder.put("animated_image_full_screen", FbJsonField.jsonField(ThreadQueriesModels$MessageAnimatedImageAttachmentModel.class.getDeclaredField("animatedImageFullScreen")));
                    builder.put("animated_image_small_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageAnimatedImageAttachmentModel.class.getDeclaredField("animatedImageSmallPreview")));
                    builder.put("animated_image_medium_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageAnimatedImageAttachmentModel.class.getDeclaredField("animatedImageMediumPreview")));
                    builder.put("animated_image_large_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageAnimatedImageAttachmentModel.class.getDeclaredField("animatedImageLargePreview")));
                    builder.put("animated_static_image_full_screen", FbJsonField.jsonField(ThreadQueriesModels$MessageAnimatedImageAttachmentModel.class.getDeclaredField("animatedStaticImageFullScreen")));
                    builder.put("animated_static_image_small_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageAnimatedImageAttachmentModel.class.getDeclaredField("animatedStaticImageSmallPreview")));
                    builder.put("animated_static_image_medium_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageAnimatedImageAttachmentModel.class.getDeclaredField("animatedStaticImageMediumPreview")));
                    builder.put("animated_static_image_large_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageAnimatedImageAttachmentModel.class.getDeclaredField("animatedStaticImageLargePreview")));
                    fieldMap = builder.build();
                    // Runs only on the call that builds the map, so one instance is registered per
                    // successful build.
                    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageAnimatedImageAttachmentModel.class, new ThreadQueriesModels_MessageAnimatedImageAttachmentModelDeserializer());
                } catch (Exception e) {
                    // Wraps checked reflection exceptions in an unchecked one and rethrows
                    // unchecked ones unchanged.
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
        // Keys outside the ten mapped here fall back to the base class lookup.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // A fresh set on each call, so callers may change it without touching the map. It holds
        // the ten keys plus any that the base class reports.
        Set fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        Set inheritedFields = FbJsonDeserializer.getJsonFields();
        if (inheritedFields != null) {
            fields.addAll(inheritedFields);
        }
        return fields;
    }

    public ThreadQueriesModels_MessageAnimatedImageAttachmentModelDeserializer() {
        // Binds this instance to the attachment model class through the base init.
        init(ThreadQueriesModels$MessageAnimatedImageAttachmentModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // When usesJsonHelper is true, the helper's parse is used; otherwise the base deserialize
        // handles the parser.
        return usesJsonHelper(jsonParser) ? ThreadQueriesModels_MessageAnimatedImageAttachmentModel__JsonHelper.parse(jsonParser) : super.deserialize(jsonParser, deserializationContext);
    }
}
