/*
 * Maps the JSON keys of a message's blob attachment to the declared fields of
 * ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel and deserializes that model. Loading
 * the class runs getFieldMap, which looks up each listed field by reflection once, caches the
 * result in fieldMap and registers a fresh instance of this deserializer with
 * GlobalAutoGenDeserializerCache. getField and getJsonFields read that shared map and fall back to
 * the FbJsonDeserializer base for anything it lacks. For each parser, deserialize chooses between
 * the generated __JsonHelper parser and the base class path.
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

public class ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelDeserializer extends FbJsonDeserializer {
    /**
     * Shared by all instances. It stays null until the first getFieldMap call completes and is
     * assigned only inside that null check, so the check is the only guard against a rebuild.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        // Building the map here means that a missing or renamed model field fails class
        // initialization at once, as an ExceptionInInitializerError, rather than on the first
        // parse.
        getFieldMap();
    }

    // Builds the JSON key to model field map once and registers this deserializer with the global cache.
    private static synchronized Map<String, FbJsonField> getFieldMap() {
        // The method is synchronized on the class, so two threads making the first call cannot
        // both see null and register two deserializers.
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                // Each entry pairs a JSON key with a field that getDeclaredField finds by its
                // exact Java name, and getDeclaredField throws NoSuchFieldException if that name
                // is absent. Here the key __type__ fills the graphQLObjectType field.
                builder.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("graphQLObjectType")));
                builder.put("attachment_fbid", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("attachmentFbid")));
                builder.put("filename", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("filename")));
                builder.put("filesize", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("filesize")));
                builder.put("mimetype", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("mimetype")));
                builder.put("playable_duration_in_ms", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("playableDurationInMs")));
                builder.put("original_dimensions", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("originalDimensions")));
                builder.put("image_full_screen", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("imageFullScreen")));
                builder.put("image_small_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("imageSmallPreview")));
                builder.put("image_medium_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("imageMediumPreview")));
                builder.put("image_large_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("imageLargePreview")));
                builder.put("animated_image_original_dimensions", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedImageOriginalDimensions")));
                builder.put("animated_image_full_screen", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedImageFullScreen")));
                builder.put("animated_image_small_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedImageSmallPreview")));
                builder.put("animated_image_medium_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedImageMediumPreview")));
                builder.put("animated_image_large_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedImageLargePreview")));
                builder.put("animated_static_image_full_screen", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedStaticImageFullScreen")));
                builder.put("animated_static_image_small_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedStaticImageSmallPreview")));
                builder.put("animated_static_image_medium_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedStaticImageMediumPreview")));
                builder.put("animated_static_image_large_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedStaticImageLargePreview")));
                // Keys are matched verbatim, so this entry picks up only the camelCase spelling
                // streamingImageThumbnail, unlike the snake_case keys around it.
                builder.put("streamingImageThumbnail", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("streamingImageThumbnail")));
                builder.put("attribution_app", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("attributionApp")));
                // This is the only entry that passes a second argument to jsonField, the class
                // AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel.
                builder.put("attribution_app_scoped_ids", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("attributionAppScopedIds"), AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel.class));
                builder.put("attribution_metadata", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("attributionMetadata")));
                builder.put("video_type", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("videoType")));
                builder.put("video_filesize", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("videoFilesize")));
                builder.put("video_url", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("videoUrl")));
                builder.put("rotation", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("rotation")));
                builder.put("image_type", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("imageType")));
                fieldMap = builder.build();
            } catch (Exception e) {
                // Throwables.propagate rethrows a RuntimeException or Error unchanged and wraps a
                // checked exception such as NoSuchFieldException in a RuntimeException. fieldMap
                // then stays null and no registration happens.
                throw Throwables.propagate(e);
            }
            // Registration sits inside the null check and after the map is assigned, so it runs at
            // most once, and only after a successful build.
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class, new ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String str) {
        // Keys in this class's map take precedence over the base class. Only a miss, such as an
        // unknown key like "foo", is handed to super.getField.
        FbJsonField fbJsonField = (FbJsonField) getFieldMap().get(str);
        if (fbJsonField == null) {
            return super.getField(str);
        }
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Each call builds a new HashSet, so callers may modify it without touching fieldMap, and
        // a name that appears in both sources is kept once.
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        // This explicitly calls the static FbJsonDeserializer.getJsonFields, not this class's own
        // method that hides it. Its result may be null, and in that case only the local keys are
        // returned.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelDeserializer() {
        init(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // When usesJsonHelper returns true for this parser, parsing goes straight to the generated
        // __JsonHelper and the field map is not consulted here. Otherwise the base class
        // deserializes.
        if (usesJsonHelper(jsonParser)) {
            return ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
