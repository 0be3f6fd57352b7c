/*
 * Supplies the Jackson deserializer for the message video attachment model, using a class-wide map
 * from nine JSON keys to the model's declared fields, found by reflection. The static initializer
 * builds the map and registers an instance with GlobalAutoGenDeserializerCache. getField resolves
 * keys through the map before falling back to the superclass, and getJsonFields reports the keys.
 * deserialize chooses between the video attachment JSON helper and the superclass path.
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

public class ThreadQueriesModels_MessageVideoAttachmentModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first buildFieldMap call, then an immutable nine-entry map that is read only
     * through buildFieldMap.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        buildFieldMap();
    }

    /**
     * The null check inside this synchronized method keeps the build and the registration to one
     * run per class, even if several threads call it at once.
     */
    private static synchronized Map<String, FbJsonField> buildFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                // JSON keys can differ from the Java field names, as with "__type__" for
                // graphQLObjectType and "video_filesize" for videoFilesize. Renaming a model field
                // without updating its string here makes getDeclaredField throw and class
                // initialization fail.
                builder.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$MessageVideoAttachmentModel.class.getDeclaredField("graphQLObjectType")));
                builder.put("video_type", FbJsonField.jsonField(ThreadQueriesModels$MessageVideoAttachmentModel.class.getDeclaredField("videoType")));
                builder.put("filename", FbJsonField.jsonField(ThreadQueriesModels$MessageVideoAttachmentModel.class.getDeclaredField("filename")));
                builder.put("video_filesize", FbJsonField.jsonField(ThreadQueriesModels$MessageVideoAttachmentModel.class.getDeclaredField("videoFilesize")));
                builder.put("video_url", FbJsonField.jsonField(ThreadQueriesModels$MessageVideoAttachmentModel.class.getDeclaredField("videoUrl")));
                builder.put("playable_duration_in_ms", FbJsonField.jsonField(ThreadQueriesModels$MessageVideoAttachmentModel.class.getDeclaredField("playableDurationInMs")));
                builder.put("rotation", FbJsonField.jsonField(ThreadQueriesModels$MessageVideoAttachmentModel.class.getDeclaredField("rotation")));
                builder.put("streamingImageThumbnail", FbJsonField.jsonField(ThreadQueriesModels$MessageVideoAttachmentModel.class.getDeclaredField("streamingImageThumbnail")));
                builder.put("original_dimensions", FbJsonField.jsonField(ThreadQueriesModels$MessageVideoAttachmentModel.class.getDeclaredField("originalDimensions")));
                fieldMap = builder.build();
            } catch (Exception e) {
                // Throwables.propagate rethrows a checked reflection exception as unchecked, which
                // the static initializer turns into an initialization error for this class.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageVideoAttachmentModel.class, new ThreadQueriesModels_MessageVideoAttachmentModelDeserializer());
        }
        return fieldMap;
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = buildFieldMap().get(str);
        // Keys outside the nine fall back to the superclass lookup.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Builds a fresh set on each call, so callers may change it. It unions this class's keys
        // with any the superclass reports, and duplicates collapse.
        Set fields = Sets.newHashSet();
        fields.addAll(buildFieldMap().keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ThreadQueriesModels_MessageVideoAttachmentModelDeserializer() {
        init(ThreadQueriesModels$MessageVideoAttachmentModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        return usesJsonHelper(jsonParser) ? ThreadQueriesModels_MessageVideoAttachmentModel__JsonHelper.parse(jsonParser) : super.deserialize(jsonParser, deserializationContext);
    }
}
