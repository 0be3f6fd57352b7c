/*
 * Deserializes a message image attachment and registers itself in GlobalAutoGenDeserializerCache
 * on the first build of its field map. The map links seven JSON names to model fields: four
 * preview sizes, image_type, original_dimensions and "__type__". The map is built lazily under the
 * class lock, starting from the static initializer. getField consults it before the base class.
 * deserialize either lets the attachment's JSON helper walk the tokens or uses the reflective base
 * path.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Map;

/**
 * Deserializer of the model it is named after: JSON names mapped to the model's fields.
 */
public class ThreadQueriesModels_MessageImageAttachmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Null until the first successful build; afterwards an immutable seven-entry map shared by all
   * instances.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        // Each snake_case JSON name maps to the matching camelCase field; image_full_screen maps
        // to imageFullScreen.
        builder.put("image_full_screen", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel.class.getDeclaredField("imageFullScreen")));
        builder.put("image_large_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel.class.getDeclaredField("imageLargePreview")));
        builder.put("image_medium_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel.class.getDeclaredField("imageMediumPreview")));
        builder.put("image_small_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel.class.getDeclaredField("imageSmallPreview")));
        builder.put("image_type", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel.class.getDeclaredField("imageType")));
        builder.put("original_dimensions", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel.class.getDeclaredField("originalDimensions")));
        // JSON "__type__" maps to the graphQLObjectType field, matching the key the JSON helper
        // reads and writes.
        builder.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel.class.getDeclaredField("graphQLObjectType")));
        fieldMap = builder.build();
      } catch (Exception e) {
        // If any of the seven fields is missing, the whole build fails; the exception is rethrown
        // unchecked and the class cannot initialize.
        throw Throwables.propagate(e);
      }
      // This is reached only by the call that built the map, so the attachment class is registered
      // once.
      GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageImageAttachmentModel.class, new ThreadQueriesModels_MessageImageAttachmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // Names missing from the map are resolved by the base class instead of being rejected here.
    return field == null ? super.getField(fieldName) : field;
  }

  public ThreadQueriesModels_MessageImageAttachmentModelDeserializer() {
    init(ThreadQueriesModels$MessageImageAttachmentModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // usesJsonHelper decides, per parser, whether the helper's token walk or the reflective base
    // path reads the attachment.
    return usesJsonHelper(jp) ? ThreadQueriesModels_MessageImageAttachmentModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
